package iconpack;

import android.view.View;

/**
 * Applies the tapped colour to the launcher's own icon pack.
 */
public final class ColorSelectListener implements View.OnClickListener {
    public final IconPackPage page;
    public final String color;

    public ColorSelectListener(IconPackPage page, String color) {
        this.page = page;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // Each swatch holds its own colour; the page saves it for the chosen own pack and reloads
        // the icons.
        page.applyColor(color);
    }
}
