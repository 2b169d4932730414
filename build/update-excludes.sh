#!/bin/bash
# Rewrites the compiler's exclude list in pom.xml: every source file whose references do not all
# compile yet. Compiles the whole tree, drops the files with errors, and repeats until none is left.
# Run after 'mvn generate-sources'. Prints the error log of the first round to target/errlog.
set -euo pipefail
cd "$(dirname "$0")/.."
cp_file=target/compile-classpath.txt
mvn -q -o dependency:build-classpath -Dmdep.outputFile=$cp_file >/dev/null
libs=$(find target/aars/unpacked/main -name '*.jar' | tr '\n' ':')
cp="$(cat $cp_file):$libs"
find $(ls -d src/main/java stubs target/generated-sources/r 2>/dev/null) -name '*.java' | grep -vE '\.[0-9]+\.java$' | sort > target/all-sources.txt
cp target/all-sources.txt target/ok-sources.txt
: > target/excluded.txt
# PRE_EXCLUDE: a file of paths to leave out from the start (javac's error recovery can hang on some files)
if [ -n "${PRE_EXCLUDE:-}" ]; then
  grep -v '^#' "$PRE_EXCLUDE" | grep . | sort -u > target/pre.txt || true
  cat target/pre.txt >> target/excluded.txt
  comm -23 target/ok-sources.txt target/pre.txt > target/ok.tmp && mv target/ok.tmp target/ok-sources.txt
fi
round=0
while :; do
  rm -rf target/exclude-check && mkdir -p target/exclude-check
  javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 1000000 -d target/exclude-check -cp "$cp" @target/ok-sources.txt 2> target/errlog.$round || true
  grep -oE '^[^ ]+\.java:[0-9]+: error' target/errlog.$round | sed 's/:[0-9]*: error//' | sort -u > target/bad.txt || true
  [ -s target/bad.txt ] || break
  cat target/bad.txt >> target/excluded.txt
  comm -23 target/ok-sources.txt target/bad.txt > target/ok.tmp && mv target/ok.tmp target/ok-sources.txt
  echo "round $round: $(wc -l < target/bad.txt) files with errors, $(wc -l < target/ok-sources.txt) left" >&2
  round=$((round + 1))
done
cp target/errlog.0 target/errlog
python3 - <<'PY'
import re
ex = sorted(set(l.strip() for l in open('target/excluded.txt') if l.strip()))
rel = []
for p in ex:
    for root in ('src/main/java/', 'stubs/'):
        if p.startswith(root): rel.append(p[len(root):])
pom = open('pom.xml').read()
body = ''.join(f'            <exclude>{p}</exclude>\n' for p in rel)
pom = re.sub(r'(<!-- EXCLUDES-BEGIN -->\n).*?(\s*<!-- EXCLUDES-END -->)', lambda m: m.group(1) + body + m.group(2).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(rel)} files excluded')
PY
