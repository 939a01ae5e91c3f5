/*
 * Static one-line wrappers around platform view APIs. They cover creating and setting up a
 * ContentInfo.Builder, setting and reading text translation values, and constructing an EdgeEffect
 * from attributes. The warmUp and warmUpEdge methods do nothing.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContentInfo;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;

public abstract class ViewApi23Helper {
  public static void setContentExtras(
      ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }

  public static void setContentFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static ContentInfo.Builder createContentInfoBuilder(
      ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static ContentInfo.Builder createContentInfoBuilderFrom(ContentInfo other) {
    return new ContentInfo.Builder(other);
  }

  public static void warmUp() {
  }

  public static void setTranslationText(
      ViewTranslationRequest.Builder builder,
      TranslationRequestValue value) {
    // The value is stored under "android:text", and getTranslationValue reads the same key, so the
    // two strings must stay identical.
    builder.setValue("android:text", value);
  }

  public static TranslationResponseValue getTranslationValue(
      ViewTranslationResponse response) {
    return response.getValue("android:text");
  }

  public static ViewTranslationRequest.Builder createTranslationRequestBuilder(
      AutofillId id, long virtualId) {
    return new ViewTranslationRequest.Builder(id, virtualId);
  }

  public static EdgeEffect createEdgeEffect(Context context, AttributeSet attrs) {
    return new EdgeEffect(context, attrs);
  }

  public static void warmUpEdge() {
  }
}
