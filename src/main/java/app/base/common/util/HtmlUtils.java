/*
 * Parses an HTML string into styled text in legacy mode; a null string gives empty text.
 */
package app.base.common.util;

import android.content.Context;
import android.text.Html;

public class HtmlUtils {

    public static CharSequence fromHtml(Context context, String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
