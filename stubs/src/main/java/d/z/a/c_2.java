// Stand-in for LockTableView's table builder (obfuscated d.z.a.c_2): draws rows of strings as a
// TableLayout of TextViews into the given LinearLayout, the first row as the header.
package d.z.a;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class c_2 {

    /** The drawn table. */
    public static class Table extends TableLayout {
        /**
         * These flags are only stored here, while LockTableView's own table list uses them to turn
         * pull-to-refresh and load-more on.
         */
        public boolean pullRefreshEnabled;
        public boolean loadingMoreEnabled;

        public Table(Context context) {
            super(context);
        }

        public void setPullRefreshEnabled(boolean enabled) {
            pullRefreshEnabled = enabled;
        }

        public void setLoadingMoreEnabled(boolean enabled) {
            loadingMoreEnabled = enabled;
        }
    }

    private final Context context;
    private final LinearLayout contentView;
    private final ArrayList<ArrayList<String>> rows;
    private boolean lockFirstColumn;
    private boolean lockFirstRow;
    private int maxColumnWidth;
    private int minColumnWidth;
    private int minRowHeight;
    private int maxRowHeight;
    private int textSize;
    private int headerBackground;
    private int headerTextColor;
    private int textColor;
    private int cellPadding;
    private String nullText = "";
    private int background;
    private Table table;

    public c_2(Context context, LinearLayout contentView, ArrayList<ArrayList<String>> rows) {
        this.context = context;
        this.contentView = contentView;
        this.rows = rows;
    }

    public c_2 a(boolean lockFirstColumn) {
        this.lockFirstColumn = lockFirstColumn;
        return this;
    }

    public c_2 b(boolean lockFirstRow) {
        this.lockFirstRow = lockFirstRow;
        return this;
    }

    /** Column width limits, dp. */
    public c_2 c(int dp) {
        maxColumnWidth = dp;
        return this;
    }

    public c_2 e(int dp) {
        minColumnWidth = dp;
        return this;
    }

    /** Row height limits, dp. */
    public c_2 f(int dp) {
        minRowHeight = dp;
        return this;
    }

    public c_2 d(int dp) {
        maxRowHeight = dp;
        return this;
    }

    /** Text size, sp. */
    public c_2 j(int sp) {
        textSize = sp;
        return this;
    }

    /** Colour resources: header background, header text, cell text, table background. */
    public c_2 b(int colorRes) {
        headerBackground = colorRes;
        return this;
    }

    public c_2 i(int colorRes) {
        headerTextColor = colorRes;
        return this;
    }

    public c_2 h(int colorRes) {
        textColor = colorRes;
        return this;
    }

    public c_2 g(int colorRes) {
        background = colorRes;
        return this;
    }

    /** Cell padding, dp. */
    public c_2 a(int dp) {
        cellPadding = dp;
        return this;
    }

    /** Text shown for a null cell. */
    public c_2 a(String nullText) {
        this.nullText = nullText;
        return this;
    }

    /** Draws the table into the LinearLayout. */
    public void g() {
        // Unlike LockTableView, this stub draws one plain table: the first row and first column
        // scroll with the rest, whatever a() and b() have set.
        contentView.removeAllViews();
        Table t = e();
        t.removeAllViews();
        t.setStretchAllColumns(true);
        if (background != 0) {
            t.setBackgroundColor(ContextCompat.getColor(context, background));
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (cellPadding * density);
        for (int r = 0; r < rows.size(); r++) {
            TableRow row = new TableRow(context);
            if (r == 0 && headerBackground != 0) {
                row.setBackgroundColor(ContextCompat.getColor(context, headerBackground));
            }
            for (String value : rows.get(r)) {
                TextView cell = new TextView(context);
                cell.setText(value == null ? nullText : value);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(pad, pad, pad, pad);
                if (textSize > 0) {
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                }
                int color = r == 0 ? headerTextColor : textColor;
                if (color != 0) {
                    cell.setTextColor(ContextCompat.getColor(context, color));
                }
                if (minColumnWidth > 0) {
                    cell.setMinWidth((int) (minColumnWidth * density));
                }
                if (maxColumnWidth > 0) {
                    cell.setMaxWidth((int) (maxColumnWidth * density));
                }
                if (minRowHeight > 0) {
                    cell.setMinHeight((int) (minRowHeight * density));
                }
                if (maxRowHeight > 0) {
                    cell.setMaxHeight((int) (maxRowHeight * density));
                }
                row.addView(cell);
            }
            t.addView(row);
        }
        contentView.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public Table e() {
        if (table == null) {
            table = new Table(context);
        }
        return table;
    }
}
