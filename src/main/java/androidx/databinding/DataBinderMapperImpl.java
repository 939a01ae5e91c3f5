/*
 * Maps data-binding layouts to their binding classes in both directions. getDataBinder turns a
 * layout id and the inflated root view into a binding object, first checking that the root's tag
 * matches that layout. getLayoutId turns a root tag back into a layout id. Both methods list the
 * same eight layouts with the same tags, and adding a layout means adding it to both. Only
 * single-root layouts get a binding: the view-array variant returns null, and convertBrIdToString
 * names only id 0.
 */
package androidx.databinding;

import android.view.View;

import lanmevia.mb32.R;

import unnamed.BaseDataBindingImpl;
import unnamed.SingleViewBinding;
import unnamed.MainPageTabsBinding;
import unnamed.FragmentFaqMenuBindingImpl;
import unnamed.FragmentFaqSubmenuBindingImpl;
import unnamed.ListitemSimpleDividerThinBinding;
import unnamed.ScopedDataBindingImpl;
import unnamed.SettingsFragmentBinding;

/**
 * The mapper the data binding compiler generates for an app: DataBindingUtil asks it for the
 * binding of an inflated data-binding layout, and ViewDataBinding.mapBindings asks it for the
 * bindings of included layouts. Each layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The layout id picks the branch, and the tag is only checked, never used to choose. An id
     * outside the eight returns null. A known id whose root tag differs falls out of its branch to
     * the throw at the end.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once before the branches. A null tag fails every equals check below, so
        // a known layout with an untagged root throws with "Received: null".
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_more) {
            if ("layout/fragment_more_0".equals(tag)) {
                return new SettingsFragmentBinding(component, view);
            }
        } else if (layoutId == R.layout.listitem_simple_divider) {
            if ("layout/listitem_simple_divider_0".equals(tag)) {
                return new SingleViewBinding(component, view);
            }
        } else if (layoutId == R.layout.listitem_simple_divider_thin) {
            if ("layout/listitem_simple_divider_thin_0".equals(tag)) {
                return new ListitemSimpleDividerThinBinding(component, view);
            }
        } else if (layoutId == R.layout.fragment_edit_info) {
            if ("layout/fragment_edit_info_0".equals(tag)) {
                return new BaseDataBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_faq_menu) {
            if ("layout/fragment_faq_menu_0".equals(tag)) {
                return new FragmentFaqMenuBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_faq_submenu) {
            if ("layout/fragment_faq_submenu_0".equals(tag)) {
                return new FragmentFaqSubmenuBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_faq_webview) {
            if ("layout/fragment_faq_webview_0".equals(tag)) {
                return new ScopedDataBindingImpl(component, view);
            }
        } else if (layoutId == R.layout.fragment_mp3) {
            if ("layout/fragment_mp3_0".equals(tag)) {
                return new MainPageTabsBinding(component, view);
            }
        } else {
            return null;
        }
        // Reached only from a matched layout id whose tag differed, for example fragment_more
        // inflated with a root tagged for fragment_mp3. An unknown id has already returned null.
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    /**
     * Returns null for every layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data-binding layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Null and unknown tags both give 0, which means no data-binding layout.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_more_0":
                return R.layout.fragment_more;
            case "layout/listitem_simple_divider_0":
                return R.layout.listitem_simple_divider;
            case "layout/listitem_simple_divider_thin_0":
                return R.layout.listitem_simple_divider_thin;
            case "layout/fragment_edit_info_0":
                return R.layout.fragment_edit_info;
            case "layout/fragment_faq_menu_0":
                return R.layout.fragment_faq_menu;
            case "layout/fragment_faq_submenu_0":
                return R.layout.fragment_faq_submenu;
            case "layout/fragment_faq_webview_0":
                return R.layout.fragment_faq_webview;
            case "layout/fragment_mp3_0":
                return R.layout.fragment_mp3;
            // Only exact tags match, so "layout/fragment_more_1" or a name with other casing also
            // maps to 0.
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR id 0 is "_all", the only id the app's bindings use.
        return localId == 0 ? "_all" : null;
    }
}
