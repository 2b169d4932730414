#!/bin/bash
# Unpacks each AAR (classes.jar onto the class path, res/ into aapt) and runs Debian's aapt:
# R.java for the app and every library package with resources, and resources.ap_ for Robolectric.
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); packages=()
for kind in main test; do
  out=$target/classes; [ $kind = test ] && out=$target/test-classes
  for aar in "$target"/aars/$kind/*.aar; do
    dir=$target/aars/unpacked/$kind/$(basename "$aar" .aar)
    stamp=$out/.unpacked/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ ! -f "$stamp" ]; then
      mkdir -p "$dir" "$out/.unpacked" && unzip -qo "$aar" -d "$dir"
      if [ -f "$dir/classes.jar" ]; then unzip -qqo "$dir/classes.jar" -d "$out" -x 'META-INF/*'; fi
      touch "$stamp"
    fi
    if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets -I "$framework" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
