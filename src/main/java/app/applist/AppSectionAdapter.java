/*
 * Supplies a RecyclerView with one AppSectionView per section map, each built with the launcher as
 * context and a fixed width. Binding hands the section map to setApps, which sizes and redraws the
 * view. Each holder attaches a SectionClickHandler, and AppSectionView needs a listener set before
 * it launches an app or opens its menu.
 */
package app.applist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.anglelauncher2.Launcher;

import java.util.HashMap;
import java.util.List;

public final class AppSectionAdapter extends RecyclerView.Adapter {

    public final int itemWidth;
    public final Launcher launcher;
    public List<HashMap<String, Object>> sections;

    public AppSectionAdapter(List<HashMap<String, Object>> sections, int itemWidth) {
        launcher = Launcher.instance;
        this.sections = sections;
        this.itemWidth = itemWidth;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppSectionView view = new AppSectionView(launcher, itemWidth);
        // setApps later writes into these layout params, so they must exist before any binding.
        view.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectionHolder(view);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position and skips binding when it is out of range,
        // such as -1 or past a shrunken list.
        int index = ((SectionHolder) holder).getAdapterPosition();
        if (sections != null && index >= 0 && index < sections.size()) {
            ((SectionHolder) holder).sectionView.setApps(sections.get(index));
        }
    }

    @Override public int getItemCount() {
        return sections.size();
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {

        public AppSectionView sectionView;

        public SectionHolder(View view) {
            super(view);
            sectionView = (AppSectionView) view;
            sectionView.setOnClickListener(new SectionClickHandler());
        }
    }

}
