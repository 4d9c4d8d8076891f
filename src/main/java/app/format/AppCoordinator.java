package app.format;

import app.fonts.FontCallback;
import app.list.ListHelper;
import app.memory.MemoryWidgetHost;
import app.network.NetworkWidgetHost;
import app.typeface.TypefaceListener;
import app.viewstate.ViewStateListener;
import app.week.WeekWidgetHost;
import app.widget.NetworkView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Singleton hub holding widget hosts and listener lists. The lists are created on the first add.
 */
public final class AppCoordinator {
  public ListHelper listHelper;
  public WeekWidgetHost iconHelper;
  public ViewStateListener dataHelper;
  public NetworkWidgetHost navHelper;
  
  public MemoryWidgetHost indicatorView;
  public PasswordEntry panel;
  public static final AppCoordinator instance = new AppCoordinator();
  
  public ArrayList itemListeners;
  public ArrayList appListeners;
  public ArrayList firstItems;
  
  public void addAppListener(FontCallback listener) {
    if (this.appListeners == null) {
      this.appListeners = new ArrayList();
    }
    this.appListeners.add(listener);
  }
  
  /**
   * Picks on or off text for airplaneState. It redraws only when attached, because the next attach
   * draws the current state anyway.
   */
  public void setVerticalLayout(boolean isVertical) {
    MemoryWidgetHost navBarView = this.indicatorView;
    if (navBarView != null) {
      // The cast throws if indicatorView is a MemoryWidgetHost that is not a NetworkView.
      NetworkView view = (NetworkView) navBarView;
      if (isVertical) {
        view.airplaneState = view.onText;
      } else {
        view.airplaneState = view.offText;
      }
      if (view.attached) {
        view.invalidate();
      }
    }
  }
  
  /**
   * Same pattern as setVerticalLayout, for bluetoothState.
   */
  public void setHorizontalLayout(boolean isHorizontal) {
    MemoryWidgetHost navBarView = this.indicatorView;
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
    if (this.itemListeners == null) {
      this.itemListeners = new ArrayList();
    }
    this.itemListeners.add(listener);
  }
  
  /**
   * Does nothing until a listener is added. A listener added during notification throws
   * ConcurrentModificationException.
   */
  public void notifyItemListeners() {
    ArrayList list = this.itemListeners;
    if (list != null) {
      Iterator iterator = list.iterator();
      while (iterator.hasNext())
        ((TypefaceListener)iterator.next()).onTypefaceChanged(); 
    } 
  }
  
  /**
   * Same pattern, for wifiState.
   */
  public void setCompactLayout(boolean isCompact) {
    MemoryWidgetHost navBarView = this.indicatorView;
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
