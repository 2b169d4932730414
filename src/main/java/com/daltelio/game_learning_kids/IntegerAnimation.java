package com.daltelio.game_learning_kids;

import java.util.List;

// 정수 값을 키프레임 사이에서 보간하는 애니메이션 클래스
public final class IntegerAnimation extends BaseKeyframeAnimation<Integer> {
  public IntegerAnimation(List<Keyframe<Integer>> list) {
    super(list);
  }

  /**
   * The int result is boxed to fit the generic keyframe API.
   */
  @Override
  public final Object getValue(Keyframe keyframe, float progress) {
    return getIntValue(keyframe, progress);
  }

  public final int getIntValue(Keyframe<Integer> keyframe, float f) {
    Integer startBoxed = keyframe.startValue;
    if ((startBoxed == null) || (keyframe.endValue == null)) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    int start = startBoxed;
    int end = keyframe.endValue;
    ValueCallback<Integer> valueCallback = this.valueCallback;
    // 콜백 함수가 등록된 경우 우선해서 콜백 함수로 값을 설정
    // 콜백에서 null을 반환한 경우는 선형적으로 변화하도록 처리
    if (valueCallback != null) {
      keyframe.endFrame.floatValue();
      Integer startInteger = start;
      Integer endInteger = end;
      getInterpolatedCurrentKeyframeProgress();
      Integer callbackValue = valueCallback.getValue(startInteger, endInteger);
      if (callbackValue != null) {
        return callbackValue;
      }
    }
    // 애니메이션 시작점부터 변화하는 중간 진행 상황에 따라 선형적으로 중간 값을 계산하는 함수
    float clamped = GeometryUtils.clamp(f, 0.0f, 1.0f);
    return FontRequestCallback.lerp(clamped, start, end);
  }
}
