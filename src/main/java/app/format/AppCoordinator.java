/*
 * Holds one shared set of widget hosts, an overlay panel and listener lists, reached through the
 * static instance. The two registration methods create their list on the first add, so each list
 * stays null until something registers, and notifyItemListeners allows for that null. The three
 * layout setters all work on networkHost cast to NetworkView. Each one switches one state field
 * between the view's onText and offText, and redraws only when the view is attached.
 */
package app.format;

import app.fonts.FontCallback;
import battery.BatteryWidgetHost;
import clock.ClockHost;
import drawer.AppOverlay;
import icons.LauncherIcon;
import listeners.TypefaceListener;
import memory.MemoryWidgetHost;
import network.NetworkWidgetHost;
import week.WeekWidgetHost;
import app.widget.NetworkView;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppCoordinator {
  public ClockHost clockHost;
  public WeekWidgetHost weekHost;
  public BatteryWidgetHost batteryHost;
  public NetworkWidgetHost networkHost;
  
  public MemoryWidgetHost memoryHost;
  public AppOverlay panel;
  /**
   * Built when the class loads. No host field is assigned in this class, so every caller must
   * check for null, as the layout setters do.
   */
  public static final AppCoordinator instance = new AppCoordinator();
  
  public ArrayList<TypefaceListener> typefaceListeners;
  public ArrayList<FontCallback> fontCallbacks;
  public ArrayList<LauncherIcon> icons;
  
  public void addAppListener(FontCallback listener) {
    if (this.fontCallbacks == null) {
      this.fontCallbacks = new ArrayList<>();
    }
    this.fontCallbacks.add(listener);
  }
  
  public void setVerticalLayout(boolean isVertical) {
    NetworkWidgetHost navBarView = this.networkHost;
    if (navBarView != null) {
      // The cast throws ClassCastException if networkHost holds any other NetworkWidgetHost
      // implementation.
      NetworkView view = (NetworkView) navBarView;
      if (isVertical) {
        view.airplaneState = view.onText;
      } else {
        view.airplaneState = view.offText;
      }
      // Invalidate only while attached; a detached view just keeps the new value in its field with
      // no redraw request.
      if (view.attached) {
        view.invalidate();
      }
    }
  }
  
  public void setHorizontalLayout(boolean isHorizontal) {
    NetworkWidgetHost navBarView = this.networkHost;
    if (navBarView != null) {
      NetworkView view = (NetworkView) navBarView;
      if (isHorizontal) {
        view.bluetoothState = view.onText;
      } else {
        view.bluetoothState = view.offText;
      }
      if (view.attached) {
        view.invalidate();
      }
    }
  }
  
  public void addItemListener(TypefaceListener listener) {
    if (this.typefaceListeners == null) {
      this.typefaceListeners = new ArrayList<>();
    }
    this.typefaceListeners.add(listener);
  }
  
  public void notifyItemListeners() {
    ArrayList list = this.typefaceListeners;
    if (list != null) {
      Iterator iterator = list.iterator();
      // Listeners run in the order they registered, and one added twice is called twice.
      while (iterator.hasNext())
        ((TypefaceListener)iterator.next()).onTypefaceChanged(); 
    } 
  }
  
  public void setCompactLayout(boolean isCompact) {
    NetworkWidgetHost navBarView = this.networkHost;
    if (navBarView != null) {
      NetworkView view = (NetworkView) navBarView;
      if (isCompact) {
        view.wifiState = view.onText;
      } else {
        view.wifiState = view.offText;
      }
      if (view.attached) {
        view.invalidate();
      }
    }
  }
}
