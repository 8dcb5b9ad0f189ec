package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window over a content view. The constructor builds the content through onCreateView (by
 * default createContentView) before a subclass's constructor body runs, so the subclass fills
 * views its hook has already found.
 */
public abstract class BaseFragment {
    public final Context context;
    public final PopupWindowHelper popupHelper = new PopupWindowHelper();
    public final View contentView;
    public final PopupWindow popupWindow;

    public BaseFragment(Context context) {
        this.context = context;
        contentView = onCreateView();
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public View onCreateView() {
        return createContentView();
    }

    public View createContentView() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return (Activity) context;
    }

    /**
     * Shows the popup as wide as the anchor, placed inside it by gravity. The popup's own helper
     * wins over the static PopupHelper, each set by whichever view uses it.
     */
    public void show(View anchor) {
        int gravity = popupHelper.position != null ? popupHelper.gravity : PopupHelper.gravity;
        Drawable background = popupHelper.background != null ? popupHelper.background : PopupHelper.backgroundDrawable;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Rect container = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
        Rect place = new Rect();
        Gravity.apply(gravity, anchor.getWidth(), contentView.getMeasuredHeight(), container, place);
        popupWindow.setWidth(place.width());
        popupWindow.setHeight(place.height());
        popupWindow.setBackgroundDrawable(background);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, place.left, place.top);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
