/*
 * A text view that applies a line height from styled attributes at construction and on every
 * setTextAppearance call. It does so only while the theme's textAppearanceLineHeightEnabled
 * attribute is true or unset. The constructor first looks for a line height among the view's own
 * attributes. Only when none is found does it read the view's text appearance style and apply that
 * style's line height. readLineHeight is the shared reader for both paths: it tries each given
 * index in turn and resolves theme-attribute references.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.lw.anglelauncher2.R;

public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The context is wrapped with any Material theme overlay before the superclass sees it, so
    // getContext() below returns the wrapped one. The defStyleAttr argument is not passed on;
    // textViewStyle is used in its place.
    super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
    Context context2 = getContext();
    if (MaterialAttributes.resolveBoolean(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
      Resources.Theme theme = context2.getTheme();
      int[] styleable = R.styleable.MaterialTextView;
      TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attrs, styleable, 
      		android.R.attr.textViewStyle, 0);
      // Indices 1 and 2 of MaterialTextView are tried in that order; -1 means neither held a
      // dimension.
      int dimensionPixelSize = readLineHeight(context2, obtainStyledAttributes, 1, 2);
      // Recycled before the second obtainStyledAttributes call, because a TypedArray must not be
      // used after recycle.
      obtainStyledAttributes.recycle();
      boolean hasLineHeight = true;
      if (! (dimensionPixelSize != -1)) {
        hasLineHeight = false;
      }
      // No line height on the view itself: fall back to the one of its text appearance
      if (!hasLineHeight) {
        TypedArray obtainStyledAttributes2 = theme.obtainStyledAttributes(attrs, styleable, 
        		android.R.attr.textViewStyle, 0);
        // Index 0 gives the text appearance style id. With none set it is -1, and no line height
        // is applied.
        int resourceId = obtainStyledAttributes2.getResourceId(0, -1);
        obtainStyledAttributes2.recycle();
        if (resourceId != -1) {
          applyLineHeight(theme, resourceId);
        }
      }
    }
  }
  
  // Returns the first non-negative dimension among the given indices, resolving theme attribute references
  public static int readLineHeight(Context context, TypedArray attributes, int... indices) {
    int lineHeight = -1;
    // Stops at the first index that yields 0 or more. Example: for indices {1, 2} with only index
    // 2 set, index 1 gives -1 and index 2's size is returned; with neither set, the result is -1.
    for (int index = 0; index < indices.length && lineHeight < 0; index++) {
      int attrIndex = indices[index];
      TypedValue typedValue = new TypedValue();
      // Type 2 is TypedValue.TYPE_ATTRIBUTE, a ?attr reference. Its data is the attribute id,
      // which is resolved against the context's theme.
      if (attributes.getValue(attrIndex, typedValue) && typedValue.type == 2) {
        int data = typedValue.data;
        TypedArray obtainStyledAttributes = 
        context.getTheme().obtainStyledAttributes(new int[] { data });
        lineHeight = obtainStyledAttributes.getDimensionPixelSize(0, -1);
        obtainStyledAttributes.recycle();
      } else {
        lineHeight = attributes.getDimensionPixelSize(attrIndex, -1);
      }
    }
    return lineHeight;
  }
  
  public final void applyLineHeight(Resources.Theme theme, int textAppearance) {
    TypedArray obtainStyledAttributes = 
    theme.obtainStyledAttributes(textAppearance, R.styleable.MaterialTextAppearance);
    int lineHeight = readLineHeight(getContext(), obtainStyledAttributes, 1, 2);
    obtainStyledAttributes.recycle();
    // A negative result means the appearance has no line height, and the current one is kept.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }
  
  @Override
  public final void setTextAppearance(Context context, int textAppearance) {
    // The line height is applied after the superclass has applied the rest of the appearance.
    super.setTextAppearance(context, textAppearance);
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      applyLineHeight(context.getTheme(), textAppearance);
    }
  }
}
