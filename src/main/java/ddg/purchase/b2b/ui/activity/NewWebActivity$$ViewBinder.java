/*
 * Binds the four view fields of NewWebActivity by resource id and returns an unbinder holding the
 * activity. findRequiredView throws when an id is missing from the layout, so binding fails at
 * once instead of leaving a null field.
 */
package ddg.purchase.b2b.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import ddg.purchase.b2b.R;

public class NewWebActivity$$ViewBinder<T extends NewWebActivity> implements ViewBinder {
    @Override
    public final Unbinder bind(Finder finder, Object target, Object source) {
        NewWebActivity activity = (NewWebActivity) target;
        NewWebActivityUnbinder unbinder = new NewWebActivityUnbinder<>(activity);
        activity.titleBar = finder.findRequiredView(source, R.id.header_bar, "field 'titleBar'");
        // castView converts the found view to the field's declared type. The quoted field name
        // appears in the error message when the id or the type does not match.
        activity.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        activity.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        activity.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
        return unbinder;
    }
}
