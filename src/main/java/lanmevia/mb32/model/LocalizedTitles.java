/*
 * Gson model that holds Chinese and English title lists; getLanguage returns the Chinese list when
 * the device language is "zh" and the English list for every other language.
 */
package lanmevia.mb32.model;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LocalizedTitles {
   @SerializedName("zh")
   private ArrayList<String> zh;
   @SerializedName("en")
   private ArrayList<String> en;

   public LocalizedTitles() {
      // Mask 3 sets both default bits, so both lists start as new empty ArrayLists rather than
      // null.
      this(null, null, 3, null);
   }

   public final ArrayList<String> getZh() {
      return this.zh;
   }

   public final void setZh(ArrayList<String> zh) {
      // Null is rejected here, as in the two-list constructor.
      Intrinsics.checkNotNullParameter(zh, "<set-?>");
      this.zh = zh;
   }

   public final ArrayList<String> getEn() {
      return this.en;
   }

   public final void setEn(ArrayList<String> en) {
      Intrinsics.checkNotNullParameter(en, "<set-?>");
      this.en = en;
   }

   public LocalizedTitles(ArrayList<String> zh, ArrayList<String> en) {
      super();
      Intrinsics.checkNotNullParameter(zh, "zh");
      Intrinsics.checkNotNullParameter(en, "en");
      this.zh = zh;
      this.en = en;
   }

   public LocalizedTitles(ArrayList zh, ArrayList en, int mask, DefaultConstructorMarker constructorMarker) {
      // Bit 1 replaces zh and bit 2 replaces en with a new empty list; mask 2, for example, keeps
      // the given zh and gives a fresh en.
      this((mask & 1) != 0 ? new ArrayList() : zh, (mask & 2) != 0 ? new ArrayList() : en);
   }

   public final ArrayList<String> getLanguage() {
      // Only the language code is compared, so zh-CN and zh-TW both get the zh list.
      return Intrinsics.areEqual(Locale.getDefault().getLanguage(), "zh") ? this.zh : this.en;
   }
}
