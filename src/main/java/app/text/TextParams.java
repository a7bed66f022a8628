/*
 * Holds a TextPaint together with text direction, break strategy and hyphenation frequency in
 * final fields, for comparing text layout settings. equals and hashCode read paint attributes at
 * call time and pick which ones to include by the running API level. toString prints the same
 * attributes plus font variation settings on API 26 and later. An instance is built from the four
 * values or copied out of a PrecomputedText.Params.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextParams {
  /**
   * Held by reference, so changing the paint after construction changes what equals, hashCode and
   * toString report.
   */
  public final TextPaint paint;
  public final TextDirectionHeuristic textDirection;
  public final int breakStrategy;
  public final int hyphenationFrequency;


  /**
   * Checks run in this order: break strategy and hyphenation frequency (API 23 and later only),
   * then text size, scale and skew, then letter spacing, elegant height and font features (API 21
   * and later), then flags, locales and typeface. The first difference returns false, and
   * textDirection is compared last, by identity.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof TextParams)) {
      return false;
    } else {
      TextParams other = (TextParams) o;
      boolean matches;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (this.breakStrategy != other.breakStrategy || this.hyphenationFrequency != other.hyphenationFrequency) {
          matches = false;
          return !matches ? false : this.textDirection == other.textDirection;
        }
      }

      if (this.paint.getTextSize() == other.paint.getTextSize() && this.paint.getTextScaleX() == other.paint.getTextScaleX() && this.paint.getTextSkewX() == other.paint.getTextSkewX()) {
        // Letter spacing, elegant text height and font feature settings are compared only on API 21
        // and later.
        // TextUtils.equals treats two null feature strings as equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (this.paint.getLetterSpacing() != other.paint.getLetterSpacing() || this.paint.isElegantTextHeight() != other.paint.isElegantTextHeight() || !TextUtils.equals(this.paint.getFontFeatureSettings(), other.paint.getFontFeatureSettings()))) {
          matches = false;
          return !matches ? false : this.textDirection == other.textDirection;
        }

        // break match skips the false assignment and reaches matches = true. break mismatch,
        // differing flags, or a failed typeface test all reach matches = false; for example, equal
        // paints with typefaces SERIF and null end at false.
        match:
        {
          mismatch:
          {
            if (this.paint.getFlags() == other.paint.getFlags()) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the whole LocaleList is compared; earlier versions compare only the
                // single Locale.
                if (!this.paint.getTextLocales().equals(other.paint.getTextLocales())) {
                  break mismatch;
                }
              } else if (!this.paint.getTextLocale().equals(other.paint.getTextLocale())) {
                break mismatch;
              }

              if (this.paint.getTypeface() == null) {
                if (other.paint.getTypeface() == null) {
                  break match;
                }
              } else if (this.paint.getTypeface().equals(other.paint.getTypeface())) {
                break match;
              }
            }
          }

          matches = false;
          return !matches ? false : this.textDirection == other.textDirection;
        }

        matches = true;
        return !matches ? false : this.textDirection == other.textDirection;
      } else {
        matches = false;
        return !matches ? false : this.textDirection == other.textDirection;
      }
    }
  }


  @Override
  public final int hashCode() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocales(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency) : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getLetterSpacing(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency) : Objects.hash(this.paint.getTextSize(), this.paint.getTextScaleX(), this.paint.getTextSkewX(), this.paint.getFlags(), this.paint.getTextLocale(), this.paint.getTypeface(), this.textDirection, this.breakStrategy, this.hyphenationFrequency));
  }

  /**
   * Locales are labelled textLocale on every version, printing the LocaleList from API 24.
   * Variation settings are printed from API 26 but play no part in equals.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("{");
    builder.append("textSize=");
    builder.append(this.paint.getTextSize());
    builder.append(", textScaleX=");
    builder.append(this.paint.getTextScaleX());
    builder.append(", textSkewX=");
    builder.append(this.paint.getTextSkewX());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.append(", letterSpacing=").append(this.paint.getLetterSpacing());
      builder.append(", elegantTextHeight=").append(this.paint.isElegantTextHeight());
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder.append(", textLocale=");
      builder.append(this.paint.getTextLocales());
    } else {
      builder.append(", textLocale=");
      builder.append(this.paint.getTextLocale());
    }

    builder.append(", typeface=");
    builder.append(this.paint.getTypeface());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.append(", variationSettings=");
      builder.append(this.paint.getFontVariationSettings());
    }

    builder.append(", textDir=");
    builder.append(this.textDirection);
    builder.append(", breakStrategy=");
    builder.append(this.breakStrategy);
    builder.append(", hyphenationFrequency=");
    builder.append(this.hyphenationFrequency);
    builder.append("}");
    return builder.toString();
  }

  public TextParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      android.text.PrecomputedText.Params.Builder builder = new android.text.PrecomputedText.Params.Builder(paint);
      PrecomputedText.Params params = builder.setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
    }

    this.paint = paint;
    this.textDirection = textDirection;
    this.breakStrategy = breakStrategy;
    this.hyphenationFrequency = hyphenationFrequency;
  }

  /**
   * PrecomputedText.Params exists from API 28, so calling this constructor needs API 28 or later.
   */
  public TextParams(PrecomputedText.Params params) {
    this.paint = params.getTextPaint();
    this.textDirection = params.getTextDirection();
    this.breakStrategy = params.getBreakStrategy();
    this.hyphenationFrequency = params.getHyphenationFrequency();
  }
}
