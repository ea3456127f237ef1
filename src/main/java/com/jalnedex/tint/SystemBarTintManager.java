package com.jalnedex.tint;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.beingyi.encrypt.MethodPool;

import java.lang.reflect.Method;

/**
 * Class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 *
 */
public class SystemBarTintManager {

	/**
	 * Read once, when the class loads, and only on API 19 and above. Any failure leaves it null,
	 * and null matches neither override in checkNavigationBarPresence.
	 */
	private static String systemProperty;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Reads a system property through reflection
			try {
				Class<?> util_class = Class.forName(MethodPool.QFqshᵔﾞـᵢᴵﹶﾞˋʾᵢˋᴵᴵʽCJUzP());
				Method getValue = util_class.getDeclaredMethod(MethodPool.FgYaoˈˈᴵˉᵢˊˎˆﹶᵎˆˉﹳˏyuaCR(), String.class);
				getValue.setAccessible(true);
				systemProperty = (String)(getValue.invoke(null, MethodPool.XKHqUˏˉـˆʼˋᴵˈיᐧᐧᵔWEMfL()));
			} catch (Throwable t) {
				systemProperty = null;
			}
		}
	}

	private View statusBarView;
	private View navigationBarView;

	private boolean statusBarVisible;
	private boolean navigationBarVisible;
	private boolean translucentStatus;
	private boolean translucentNavigation;

	private final Config config;

	/**
	 * Translucency is on if either the theme attribute or the window flag sets it. Tint views are
	 * added only for translucent bars, and they start hidden.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public SystemBarTintManager(Activity activity) {
		Window win = activity.getWindow();
		ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			TypedArray a = activity.obtainStyledAttributes(new int[]{
				android.R.attr.windowTranslucentStatus,
				android.R.attr.windowTranslucentNavigation
			});
			try {
				translucentStatus = a.getBoolean(0, false);
				translucentNavigation = a.getBoolean(1, false);
			} finally {
				a.recycle();
			}
			
			WindowManager.LayoutParams winParams = win.getAttributes();
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0){
				translucentStatus = true;
			}
			
			if ((winParams.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0){
				translucentNavigation = true;
			}
		}

		// Config gets the navigation flag before it is masked below, so Config keeps the unmasked
		// value.
		config = new Config(activity, translucentStatus, translucentNavigation);
		// no navigation bar, no problem
		translucentNavigation &= config.hasNavigationBar();
		
		// The navigation flag must be masked before this call, because the status view's right
		// margin depends on it.
		if (translucentStatus) {
			addStatusBarView(activity, decorViewGroup);
		}

		if (translucentNavigation) {
			addNavigationBarView(activity, decorViewGroup);
		}
	}

	static String getSystemProperty(){
		return systemProperty;
	}
	
	private void addStatusBarView(Context context, ViewGroup decorViewGroup) {
		statusBarView = new View(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
		params.gravity = Gravity.TOP;

		// In this layout the navigation bar sits on the right, so the margin keeps the status tint
		// from covering it.
		if (translucentNavigation && !config.isTablet()) {
			params.rightMargin = config.getNavigationBarWidth();
		}
		
		statusBarView.setLayoutParams(params);
		// semi-transparent black
		statusBarView.setBackgroundColor(0x99000000);
		// The view stays hidden until setStatusBarVisible(true) is called.
		statusBarView.setVisibility(View.GONE);
		decorViewGroup.addView(statusBarView);
	}

	private void addNavigationBarView(Context context, ViewGroup decorViewGroup) {
		navigationBarView = new View(context);
		
		FrameLayout.LayoutParams params;
		// A bottom bar spans the full width at the navigation bar's height. Otherwise a right-hand
		// strip spans the full height at the navigation bar's width.
		if (config.isTablet()) {
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavigationBarHeight());
			params.gravity = Gravity.BOTTOM;
		}
		else {
			params = new FrameLayout.LayoutParams(config.getNavigationBarWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.RIGHT;
		}
		navigationBarView.setLayoutParams(params);
		// semi-transparent black
		navigationBarView.setBackgroundColor(0x99000000);
		navigationBarView.setVisibility(View.GONE);
		decorViewGroup.addView(navigationBarView);
	}

	
	public void setTintColor(int color) {
		setStatusBarColor(color);
		setNavigationBarColor(color);
	}

	
	/**
	 * The flag is always stored. The view exists only when the status bar is translucent, so the
	 * guard avoids a null view.
	 */
	public void setStatusBarVisible(boolean visible) {
		this.statusBarVisible = visible;
		if (translucentStatus) {
			statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	
	public void setStatusBarColor(int color) {
		if (translucentStatus) {
            statusBarView.setBackgroundColor(color);
		}
	}

	
	public void setNavigationBarVisible(boolean visible) {
		this.navigationBarVisible = visible;
		if (translucentNavigation) {
			navigationBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setNavigationBarColor(int color) {
		if (translucentNavigation) {
			navigationBarView.setBackgroundColor(color);
		}
	}

	/**
	 * Class which describes system bar sizing and other characteristics for the current
	 * device configuration.
	 *
	 */
	public static class Config {
		private final int statusBarHeight;
		private final int actionBarHeight;
		private final boolean navigationBarPresent;
		private final int navigationBarHeight;
		private final int navigationBarWidth;
		private final boolean portrait;
		private final float smallestWidth;
		private final boolean translucentStatus;
		private final boolean translucentNavigation;

        private Config(Activity activity, boolean translucentStatus, boolean translucentNavigation) {
			final Resources res = activity.getResources();
			// Orientation is fixed when Config is built, so a later rotation needs a new Config.
			portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
			// The result is in dp. For example, 1080x1920 px at density 3.0 gives 360x640 dp,
			// which returns 360.
			smallestWidth = computeSmallestWidth(activity);
			statusBarHeight = getInternalDimen(res, MethodPool.IbloWʼʿﾞˆʽـᴵʾʽﹳᵎˉˈˊˋˆʻᐧﹶˏikbuq());
			actionBarHeight = resolveActionBarHeight(activity);
			navigationBarHeight = resolveNavigationBarHeight(activity);
			navigationBarWidth = resolveNavigationBarWidth(activity);
			// A height resource that is missing or zero counts as having no navigation bar.
			navigationBarPresent = navigationBarHeight > 0;
			this.translucentStatus = translucentStatus;
			this.translucentNavigation = translucentNavigation;
		}

		@SuppressLint("NewApi")
		private float computeSmallestWidth(Activity activity) {
			final DisplayMetrics dm = new DisplayMetrics();
			// getRealMetrics reports the full display size; the plain metrics used on older
			// versions can leave out system decoration.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
			}
			else {
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			}
			
			float widthDp = dm.widthPixels / dm.density;
			float heightDp = dm.heightPixels / dm.density;

			return Math.min(widthDp, heightDp);
		}
		
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int resolveActionBarHeight(Context context) {
			// Below API 14 the height is 0.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				TypedValue tv = new TypedValue();
				context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
				DisplayMetrics metrics = context.getResources().getDisplayMetrics();
				return TypedValue.complexToDimensionPixelSize(tv.data, metrics);
			}
			
			return 0;
		}

		private int getInternalDimen(Resources res, String name) {
			int dimen = 0;
			
			// getIdentifier returns 0 when the resource is not found, and the dimension then stays
			// 0.
			int resourceId = res.getIdentifier(name, MethodPool.wzhCEᵢⁱˏˉˆˏʿʽﹶˉᵢʿᵢʿˎʽיـˋˆapOBD(), MethodPool.ieYFIᐧⁱˈʿʻᐧˑʻﾞיᵎﹶᴵˏˈˎˋˑᴵʽAwMNz());
			if (resourceId > 0) {
				dimen = res.getDimensionPixelSize(resourceId);
			}
			
			return dimen;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int resolveNavigationBarHeight(Context context) {
			Resources res = context.getResources();
			int result = 0;
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (checkNavigationBarPresence(context)) {
					// Portrait and landscape read different resource names.
					String key = portrait ? MethodPool.MHcngᐧᵔᵢˉᴵʼᴵˉˎˊﹶـﹶᵔDmjFp() : MethodPool.TwHakˉˊـˋᵔـˎʿיᵎﹳᵔٴᵔᐧﹶˏʻʽⁱoOzop();
					result = getInternalDimen(res, key);
				}
			}
			
			return result;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private int resolveNavigationBarWidth(Context context) {
			Resources res = context.getResources();
			int result = 0;
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (checkNavigationBarPresence(context)) {
					result = getInternalDimen(res, MethodPool.IhaCFᐧˎʽˉﹳᵎיᐧMhHcY());
				}
			}
			
			return result;
		}

		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		private boolean checkNavigationBarPresence(Context context){
			Resources res = context.getResources();
			// If the resource exists, the system property can force the answer either way;
			// otherwise the resource value decides. If the resource is absent, a navigation bar is
			// assumed unless there is a permanent menu key.
			int resourceId = res.getIdentifier(MethodPool.xfwOLˈᵢᵢٴˎˊﹶˆᵔʿיᐧⁱˊᐧˏʼᵔᐧdVdoc(), MethodPool.BuGrzʿـʼʾʾˏٴᵔﹶﹳᴵᐧـˏˊᵢיⁱlTvaY(), MethodPool.NkMBaـⁱˈˑʿٴᵔⁱʿʾᵢˋﾞــⁱᴵⁱonlKm());
			if (resourceId != 0){
				boolean hasNav = res.getBoolean(resourceId);
				
				String sysProp = SystemBarTintManager.getSystemProperty();
				if (MethodPool.dZnvWﹶˆˎﹶˊʽˉٴﾞʼﹶᵔﹶʼـᴵﹳᴵfFFjM().equals(sysProp)){
					return false;
				} else if (MethodPool.YTmSwʾᐧﹳˋʽٴᵎᐧٴˆˆʽˆʼﹳᴵsmkGY().equals(sysProp)){
					return true;
				} else {
					return hasNav;
				}	
			} else {
				return !ViewConfiguration.get(context).hasPermanentMenuKey();
			}
		}

		/**
		 * Should a navigation bar appear at the bottom of the screen in the current
		 * device configuration? A navigation bar may appear on the right side of
		 * the screen in certain configurations.
		 *
		 * @return True if navigation should appear at the bottom of the screen, False otherwise.
		 */
		public boolean isTablet() {
			// True means the navigation bar goes at the bottom. A landscape phone with a smallest
			// width of 360 gives false, so the bar goes on the right.
			return smallestWidth >= 600 || portrait;
		}

		/**
		 * Get the height of the system status bar.
		 *
		 * @return The height of the status bar (in pixels).
		 */
		public int getStatusBarHeight() {
			return statusBarHeight;
		}

		/**
		 * Does this device have a system navigation bar?
		 *
		 * @return True if this device uses soft key navigation, False otherwise.
		 */
		public boolean hasNavigationBar() {
			return navigationBarPresent;
		}

		/**
		 * Get the height of the system navigation bar.
		 *
		 * @return The height of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavigationBarHeight() {
			return navigationBarHeight;
		}

		/**
		 * Get the width of the system navigation bar when it is placed vertically on the screen.
		 *
		 * @return The width of the navigation bar (in pixels). If the device does not have
		 * soft navigation keys, this will always return 0.
		 */
		public int getNavigationBarWidth() {
			return navigationBarWidth;
		}
	}
}
