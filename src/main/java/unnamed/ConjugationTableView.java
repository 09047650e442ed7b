/*
 * Builds a themed Android view that shows a ConjugationTable one section at a time: a horizontally
 * scrolling strip of section chips above a body that is rebuilt on each selection. setTable must
 * be called first; it creates one chip per section and then calls selectSection, which does all
 * the body work and is also what each chip's click runs. A section flagged isList becomes a
 * stacked label/value list, and any other section becomes a fixed label column beside a
 * horizontally scrolling TableLayout whose rows are paired by a pre-draw listener. The cells,
 * rowLabels and columnHeaders lists are cleared and refilled on each selection, so they describe
 * the section on screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ConjugationTableView extends LinearLayout {

    /**
     * Resolved once in the constructor from theme attributes, so a view that already exists does
     * not follow later theme changes.
     */
    public final int textColor;
    public final int textForegroundColor;
    public final int mutedTextColor;
    public final int hintTextColor;
    public final int accentColor;
    public final int accentTintColor;
    public final int dividerColor;

    /**
     * The chips are added to header, which is wrapped in a HorizontalScrollView inside chipStrip,
     * followed by a 1dp divider.
     */
    public final LinearLayout header;
    public final LinearLayout chipStrip;
    public final LinearLayout body;
    /**
     * Chip i belongs to section i, because setTable adds chips in section order after clearing
     * this list.
     */
    public final ArrayList<TextView> chips = new ArrayList<>();
    /**
     * The outer index follows row order and matches rowLabels, and each inner list holds that
     * row's cell views (exactly one per row in list sections).
     */
    public final ArrayList<List<TextView>> cells = new ArrayList<>();
    public final ArrayList<TextView> rowLabels = new ArrayList<>();
    /**
     * Stays empty while a list section is shown, because only the table branch adds headers.
     */
    public final ArrayList<TextView> columnHeaders = new ArrayList<>();

    /**
     * Null until setTable runs, and selectSection returns early while it is null.
     */
    public ConjugationTable table;
    public int selectedSection;

    public ConjugationTableView(android.content.Context context) {
        super(context);
        textColor = ThemeUtils.getThemeColor(context, R.attr.ptText);
        this.textForegroundColor = ThemeUtils.getThemeColor(context, R.attr.ptBg);
        mutedTextColor = ThemeUtils.getThemeColor(context, R.attr.ptTextMuted);
        hintTextColor = ThemeUtils.getThemeColor(context, R.attr.ptTextHint);
        accentColor = ThemeUtils.getThemeColor(context, R.attr.ptAccent);
        accentTintColor = ThemeUtils.getThemeColor(context, R.attr.ptAccentTint);
        dividerColor = ThemeUtils.getThemeColor(context, R.attr.ptDivider);

        // Header.
        header = SessionStateNames.createLinearLayout(context, 0);
        header.setPadding(dp(10), dp(10), dp(10), dp(6));

        // Chip strip (horizontally scrollable).
        chipStrip = SessionStateNames.createLinearLayout(context, 1);
        HorizontalScrollView chipScroll = new HorizontalScrollView(context);
        chipScroll.setHorizontalScrollBarEnabled(false);
        // The chip row scrolls sideways, so sections that do not fit the width can still be
        // reached.
        chipScroll.addView(header);
        chipStrip.addView(chipScroll);
        View headerDivider = new View(context);
        headerDivider.setBackgroundColor(dividerColor);
        headerDivider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(1)));
        chipStrip.addView(headerDivider);

        // Body.
        body = SessionStateNames.createLinearLayout(context, 1);

        // Compose.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(chipStrip);
        addView(body);
    }

    public final int dp(int v) {
        // The cast truncates: at density 2.75, dp(10) gives 27.5, which becomes 27.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * extraLabels must be non-null, since isEmpty is called on it; list callers substitute an
     * empty list when notes are missing.
     */
    public final TextView createCell(String text, List<String> extraLabels, boolean isHighlighted, boolean isRare) {
        TextView tv = new TextView(getContext());

        // Rare cells use the hint color. Highlighted wins over rare when
        // both are set.
        int textColor = isHighlighted ? accentColor : isRare ? hintTextColor : this.textColor;

        if (!extraLabels.isEmpty()) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            spannable.append("\n");
            // start records where the note line begins, so both spans cover only the joined labels
            // and not the main text.
            int start = spannable.length();
            spannable.append(CollectionUtils.joinToString(extraLabels, " · ", null, null, null, 62));
            // For example, text "ama" with labels ["poetic", "archaic"] becomes "ama\npoetic ·
            // archaic", and the spans run from index 4 to the end.
            spannable.setSpan(new RelativeSizeSpan(0.85f), start, spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(isHighlighted ? accentColor : hintTextColor),
                    start, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else {
            tv.setText(text);
        }
        // This sets the colour of the first line; on the note line the ForegroundColorSpan
        // overrides it.
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        if (isHighlighted) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if (isHighlighted) {
            GradientDrawable bg = new GradientDrawable();
            float r = dp(6);
            bg.setCornerRadius(r);
            bg.setColor(accentTintColor);
            // The 3dp inset keeps the rounded highlight from touching neighbouring cells, while
            // the view keeps its full size.
            tv.setBackground(new InsetDrawable(bg, dp(3), dp(3), dp(3), dp(3)));
        }

        tv.setMinHeight(dp(36));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(10), dp(6), dp(10), dp(6));
        // Non-highlighted cells get a null tag, so a search by this tag finds only highlighted
        // cells.
        tv.setTag(isHighlighted ? "conjugation-highlight" : null);

        return tv;
    }

    /**
     * Uses the same text size, minimum height and padding as createCell, so a label and its cells
     * start from equal heights.
     */
    public final TextView createRowLabel(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(mutedTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setMinHeight(dp(36));
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setPadding(dp(10), dp(6), dp(10), dp(6));
        return tv;
    }

    /**
     * Shows table: one chip per section in the header strip, a tap on a chip selects its
     * section, then the section the table opens at.
     */
    public final void setTable(ConjugationTable table) {
        // Stored before selectSection is called, because that method reads this.table rather than
        // taking the table as a parameter.
        this.table = table;
        // Both the views and the list are cleared, so calling setTable again does not leave stale
        // chips that point at old section indexes.
        header.removeAllViews();
        chips.clear();
        List<ConjugationSection> sections = table.sections;
        for (int i = 0; i < sections.size(); i++) {
            TextView chip = new TextView(getContext());
            chip.setText(sections.get(i).title);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            // The loop variable is copied into an effectively final local so the click lambda can
            // capture it.
            int index = i;
            chip.setOnClickListener(v -> selectSection(index));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(dp(6));
            header.addView(chip, params);
            chips.add(chip);
        }
        // openSection goes through the same bounds handling in selectSection as a tap on a chip.
        selectSection(table.openSection);
    }

    public final void selectSection(int index) {
        ConjugationTable t = table;
        // Nothing is drawn when no table or no sections are present; the previous body and
        // selection are left as they were.
        if (t == null) return;
        List<ConjugationSection> sections = t.sections;
        if (sections.isEmpty()) return;
        // The index passes through coerceIn with bounds 0 and the last section index before it is
        // stored and used.
        selectedSection = RangeUtils.coerceIn(index, 0, sections.size() - 1);

        // Update chip appearance.
        for (int i = 0; i < chips.size(); i++) {
            TextView chip = chips.get(i);
            boolean isSelected = i == selectedSection;
            chip.setSelected(isSelected);

            // Check if chip tab has any highlighted cells.
            boolean hasHighlight = false;
            // The scan stops at the first highlighted cell in the section, because one is enough
            // to tint the chip.
            for (FormGroup group : sections.get(i).rows) {
                for (CellData cell : group.cells) {
                    if (cell.highlighted) {
                        hasHighlight = true;
                        break;
                    }
                }
                if (hasHighlight) break;
            }

            // Selected chips use the accent fill with the background-colour text; other chips keep
            // the muted text.
            chip.setTextColor(isSelected ? textForegroundColor : mutedTextColor);
            GradientDrawable bg = new GradientDrawable();
            float chipRadius = dp(16);
            bg.setCornerRadius(chipRadius);
            // Fill precedence: selected gives accent, then a section containing a highlight gives
            // the accent tint, and anything else gives the divider colour.
            bg.setColor(isSelected ? accentColor : hasHighlight ? accentTintColor : dividerColor);
            chip.setBackground(bg);
        }

        // Clear body and label arrays.
        body.removeAllViews();
        cells.clear();
        rowLabels.clear();
        columnHeaders.clear();

        ConjugationSection section = sections.get(selectedSection);
        List<FormGroup> rows = section.rows;

        if (section.isList) {
            // Vertical stacked flat list.
            LinearLayout listContainer = new LinearLayout(getContext());
            listContainer.setOrientation(VERTICAL);
            listContainer.setPadding(dp(6), dp(4), dp(6), dp(10));
            applyDividers(listContainer);

            for (FormGroup group : rows) {
                // Only the first cell of each group is shown in list mode; any further cells are
                // ignored.
                CellData cell = CollectionUtils.firstOrNull(group.cells);
                TextView labelTv = createRowLabel(group.label);
                // Missing cells or forms become an empty string, and missing notes become an empty
                // list, so createCell always gets non-null input.
                String cellValue = cell != null && cell.forms != null
                        ? CollectionUtils.joinToString(cell.forms, " / ", null, null, null, 62) : null;
                if (cellValue == null) cellValue = "";
                List<String> extras = cell != null ? cell.notes : null;
                if (extras == null) extras = EmptyListHolder.INSTANCE;
                boolean isHighlight = cell != null && cell.highlighted;
                // List cells are never marked rare, because rareness is decided per column and
                // list sections have no columns.
                TextView valueTv = createCell(cellValue, extras, isHighlight, false);
                rowLabels.add(labelTv);
                // List sections have a single cell per row.
                cells.add(ListUtils.listOf(valueTv));

                LinearLayout itemRow = new LinearLayout(getContext());
                itemRow.setOrientation(HORIZONTAL);
                itemRow.setGravity(Gravity.CENTER_VERTICAL);
                // The label column has a fixed width of 104dp, and the value takes all remaining
                // width through weight 1.
                itemRow.addView(labelTv, new LayoutParams(dp(104), LayoutParams.WRAP_CONTENT));
                itemRow.addView(valueTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                listContainer.addView(itemRow);
            }

            body.addView(listContainer);
        } else {
            // Two-column table: fixed labels + scrollable cells.

            // --- Column containers ---
            TableLayout labelTable = new TableLayout(getContext());
            applyDividers(labelTable);

            TableLayout scrollTable = new TableLayout(getContext());
            applyDividers(scrollTable);

            HorizontalScrollView horizontalScroll = new HorizontalScrollView(getContext());
            horizontalScroll.setHorizontalScrollBarEnabled(false);
            horizontalScroll.addView(scrollTable);
            // A width of 0 with weight 1 makes the scroll area fill whatever space the label table
            // and the divider leave.
            horizontalScroll.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

            // Header rows.
            TableRow labelHeaderRow = new TableRow(getContext());
            TextView labelHeaderSpacer = new TextView(getContext());
            labelHeaderSpacer.setMinHeight(dp(36));
            labelHeaderSpacer.setPadding(dp(10), dp(6), dp(10), dp(6));
            labelHeaderRow.addView(labelHeaderSpacer,
                    new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TableRow scrollHeaderRow = new TableRow(getContext());
            List<String> columns = section.columns;
            Set<Integer> rareColumns = section.rareColumns;
            int columnIndex = 0;
            for (String column : columns) {
                // rareColumns holds column positions, so the check uses the running index rather
                // than the column text.
                boolean isRare = rareColumns.contains(columnIndex);
                // Rare columns get the section's rare marker appended to
                // their label.
                if (isRare && section.rareMarker != null) {
                    // For example, a rare column "Dual" with marker "rare" is shown as "Dual
                    // (rare)"; with a null marker only the colour changes.
                    column = column + " (" + section.rareMarker + ")";
                }
                int columnHeaderColor = isRare ? hintTextColor : mutedTextColor;

                TextView header = new TextView(getContext());
                header.setText(column);
                header.setTextColor(columnHeaderColor);
                header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                header.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                header.setLetterSpacing(0.04f);
                header.setMinHeight(dp(36));
                header.setGravity(Gravity.CENTER_VERTICAL);
                header.setPadding(dp(10), dp(6), dp(10), dp(6));
                columnHeaders.add(header);
                scrollHeaderRow.addView(header,
                        new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                columnIndex++;
            }
            labelTable.addView(labelHeaderRow);
            scrollTable.addView(scrollHeaderRow);

            // These lists collect the matching TableRows of both tables in the same order, for the
            // height pairing below.
            ArrayList<View> labelRowList = new ArrayList<>();
            ArrayList<View> scrollRowList = new ArrayList<>();

            // Data rows.
            for (FormGroup group : rows) {
                TableRow labelTr = new TableRow(getContext());
                TextView labelTv = createRowLabel(group.label);
                rowLabels.add(labelTv);
                labelTr.addView(labelTv,
                        new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                TableRow scrollTr = new TableRow(getContext());
                List<TextView> rowCells = new ArrayList<>();
                int cellIndex = 0;
                for (CellData cell : group.cells) {
                    String value = CollectionUtils.joinToString(cell.forms, " / ", null, null, null, 62);
                    // Rareness comes from the cell's position in the row, so cell i takes the
                    // style of column header i.
                    TextView valueTv = createCell(value, cell.notes, cell.highlighted, rareColumns.contains(cellIndex));
                    scrollTr.addView(valueTv,
                            new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    rowCells.add(valueTv);
                    cellIndex++;
                }
                cells.add(rowCells);

                labelTable.addView(labelTr);
                scrollTable.addView(scrollTr);
                labelRowList.add(labelTr);
                scrollRowList.add(scrollTr);
            }

            // Assemble columns side by side.
            LinearLayout tableRow = new LinearLayout(getContext());
            tableRow.setOrientation(HORIZONTAL);
            tableRow.setPadding(dp(6), dp(4), dp(6), dp(10));
            tableRow.addView(labelTable, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            View columnDiv = new View(tableRow.getContext());
            columnDiv.setBackgroundColor(dividerColor);
            columnDiv.setLayoutParams(new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));
            tableRow.addView(columnDiv);
            tableRow.addView(horizontalScroll);

            body.addView(tableRow);

            // Sync row heights between label and scroll columns.
            ArrayList<View> allLabelRows = CollectionUtils.plus(ListUtils.listOf(labelHeaderRow), labelRowList);
            ArrayList<View> allScrollRows = CollectionUtils.plus(ListUtils.listOf(scrollHeaderRow), scrollRowList);
            // The listener is registered on this view's tree observer and receives both row lists,
            // paired by index.
            getViewTreeObserver().addOnPreDrawListener(new TableRowHeightSync(this, allLabelRows, allScrollRows));

            // Scroll to the column of the first highlighted cell.
            int highlightedColumn = -1;
            // The labelled break ends both loops at the first highlighted cell, searching row by
            // row from left to right.
            findHighlight:
            for (FormGroup group : rows) {
                int cellIndex = 0;
                for (CellData cell : group.cells) {
                    if (cell.highlighted) {
                        highlightedColumn = cellIndex;
                        break findHighlight;
                    }
                    cellIndex++;
                }
            }
            // Column 0 is already in view at scroll position 0, so only a later column triggers a
            // scroll.
            if (highlightedColumn > 0) {
                int targetColumn = highlightedColumn;
                // The scroll is posted so that getLeft is read on a later pass, after layout has
                // had a chance to place the headers.
                horizontalScroll.post(() -> {
                    // The check covers rows with more cells than headers, and a headers list that
                    // another selection cleared before this ran.
                    if (targetColumn < columnHeaders.size()) {
                        horizontalScroll.smoothScrollTo(columnHeaders.get(targetColumn).getLeft(), 0);
                    }
                });
            }
        }
    }

    /**
     * TableLayout is a LinearLayout subclass, so this serves both the list container and the two
     * tables.
     */
    public final void applyDividers(LinearLayout view) {
        // A 1dp square in the divider colour, drawn only between children and not before the first
        // or after the last.
        GradientDrawable dt = new GradientDrawable();
        dt.setColor(dividerColor);
        dt.setSize(dp(1), dp(1));
        view.setDividerDrawable(dt);
        view.setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * These getters return the live fields rather than copies, so their contents change on the
     * next selectSection.
     */
    public final LinearLayout getBody$app() {
        return this.body;
    }

    public final List<List<TextView>> getCells$app() {
        return this.cells;
    }

    public final LinearLayout getChipStrip$app() {
        return this.chipStrip;
    }

    public final List<TextView> getChips$app() {
        return this.chips;
    }

    public final List<TextView> getColumnHeaders$app() {
        return this.columnHeaders;
    }

    public final List<TextView> getRowLabels$app() {
        return this.rowLabels;
    }

    public final int getSelectedSection() {
        return this.selectedSection;
    }

    public final ConjugationTable getTable() {
        return this.table;
    }
}
