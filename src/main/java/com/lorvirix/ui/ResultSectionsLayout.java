/*
 * A custom ViewGroup that lays out up to eight known result sections (source and target header
 * rows with their cards, then the ask and words headers with their cards) and stacks any other
 * children below them. onMeasure does all the work. It picks a paired arrangement, with source and
 * target side by side in columns from LayoutSplitter, or a stacked one. It then measures each
 * child and records its position in placements, along with vertical rule segments and horizontal
 * divider positions. onLayout only replays the placements, mirroring them for right-to-left, and
 * onDraw paints the recorded rules, so both depend on a prior measure pass.
 */
package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.ColumnSpec;
import unnamed.LayoutSplit;
import unnamed.LayoutSplitter;
import unnamed.Placement;
import unnamed.RuleSegment;
import unnamed.StackPairMode;
import unnamed.ThemeUtilsKt;
import unnamed.m33;
import unnamed.me;
import unnamed.x30;

public final class ResultSectionsLayout extends ViewGroup {
    /**
     * Children whose ids are not in this set are stacked at the bottom, in child order, after all
     * the known sections.
     */
    public static final Set<Integer> sectionIds = m33.g(new Integer[]{R.id.sourceHeaderRow, R.id.cardOriginal, R.id.targetHeaderRow,
            R.id.cardTranslation, R.id.askHeaderRow, R.id.cardAsk, R.id.wordsHeaderRow, R.id.cardWords});
    /**
     * The arrangement chosen by the last measure pass; it is STACKED until then.
     */
    public StackPairMode arrangement;
    public final int dividerThickness;
    public final Paint dividerPaint;
    /**
     * Filled by onMeasure and consumed by onLayout. Left offsets are relative to the content start
     * and are mirrored there for right-to-left.
     */
    public final ArrayList<Placement> placements;
    /**
     * Vertical rules between paired columns. x is relative to the left padding and is mirrored in
     * onDraw for right-to-left.
     */
    public final ArrayList<RuleSegment> ruleSegments;
    /**
     * Y positions of full-width horizontal dividers between stacked groups, added only when
     * sectionRules is true.
     */
    public final ArrayList<Integer> dividerYs;
    /**
     * When non-null, this overrides the automatic width check, but it only applies when a pair is
     * possible at all.
     */
    public StackPairMode fixedArrangement;
    public boolean sectionRules;
    /**
     * When true, the top is moved up by the first section's top padding.
     */
    public boolean flushTop;
    public final int minColumnWidth;
    /**
     * The minimum half-width, after removing the divider, at which the paired arrangement is
     * chosen automatically.
     */
    public final int pairedThreshold;
    public final int sectionGap;

    public ResultSectionsLayout(Context context) {
        this(context, null, 2, null);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Only MarginLayoutParams pass, which keeps the casts in the measuring helpers valid;
        // other params are converted by generateLayoutParams.
        return layoutParams instanceof MarginLayoutParams;
    }

    // Returns the child with the given id, or null when it is missing or gone.
    public final View findVisibleChildById(int id) {
        int childCount = getChildCount();
        int i = 0;
        while (i < childCount) {
            View childAt = getChildAt(i);
            if (childAt.getId() == id) {
                // Only the first child with the id is checked. If that child is GONE (8), the
                // search stops with null even if a later child shares the id.
                return childAt.getVisibility() != 8 ? childAt : null;
            }
            i++;
        }
        return null;
    }

    // Measures a child at an exact width; a non-negative maxHeight forces an exact height.
    public static void measureSection(View view, int maxWidth, int maxHeight) {
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        // Horizontal margins are subtracted from the given width and the result is clamped at
        // zero; the child's own width param is ignored.
        int childWidth = Math.max(0, maxWidth - lp.getMarginStart() - lp.getMarginEnd());
        // 0x40000000 is EXACTLY. With no forced height, the parent spec is UNSPECIFIED with size
        // 0: match_parent and wrap_content both measure unconstrained, while a fixed height param
        // is used as is.
        int a = ((maxHeight >= 0) ? MeasureSpec.makeMeasureSpec(Math.max(0, maxHeight - lp.topMargin - lp.bottomMargin), 0x40000000) : ViewGroup.getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, 0), 0, lp.height));
        view.measure(MeasureSpec.makeMeasureSpec(childWidth, 0x40000000), a);
    }

    /**
     * Measured height plus vertical margins; this is valid only after the view has been measured.
     */
    public static int getChildOuterHeight(View view) {
        MarginLayoutParams mlp = (MarginLayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;
    }

    /**
     * Records a position without measuring, so the caller must measure the view first; onLayout
     * uses its measured size.
     */
    public final void placeChild(View view, ColumnSpec spec, int top) {
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        placements.add(new Placement(view, lp.getMarginStart() + spec.start, top + lp.topMargin));
    }

    // Measures and places a full-width child at the given top; returns the top for the next child.
    public final int stackChild(View view, int width, int top) {
        // A null view adds nothing and returns top unchanged, which lets callers chain optional
        // sections.
        if (view == null) {
            return top;
        }
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        measureSection(view, width, -1);
        placements.add(new Placement(view, lp.getMarginStart(), lp.topMargin + top));
        // For example, top 100, margins 8 and 4 and a measured height of 50 return 162.
        return top + lp.topMargin + view.getMeasuredHeight() + lp.bottomMargin;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // -1 is a MATCH_PARENT width and -2 a WRAP_CONTENT height; measureSection ignores the
        // width anyway.
        return new MarginLayoutParams(-1, -2);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new MarginLayoutParams(getContext(), attributeSet);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new MarginLayoutParams(layoutParams);
    }

    public final StackPairMode getArrangement() {
        return this.arrangement;
    }

    public final StackPairMode getFixedArrangement() {
        return this.fixedArrangement;
    }

    public final boolean getFlushTop() {
        return this.flushTop;
    }

    public final boolean getSectionRules() {
        return this.sectionRules;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1 is LAYOUT_DIRECTION_RTL.
        boolean isRtl = getLayoutDirection() == 1;
        for (RuleSegment ruleSegment : this.ruleSegments) {
            int i2 = ruleSegment.x;
            int i3 = ruleSegment.top;
            int i4 = ruleSegment.bottom;
            // Empty or inverted segments are skipped, such as a rule on cards that are no taller
            // than the gaps subtracted from it.
            if (i4 > i3) {
                if (isRtl) {
                    // Mirrors x inside the padded area. With width 1000, right padding 20, x 300
                    // and thickness 2, the rule starts at 678.
                    i2 = getWidth() - getPaddingRight() - i2 - this.dividerThickness;
                } else {
                    i2 += getPaddingLeft();
                }
                canvas.drawRect(i2, i3, i2 + this.dividerThickness, i4, this.dividerPaint);
            }
        }
        Iterator iterator2 = this.dividerYs.iterator();
        while (iterator2.hasNext()) {
            int intValue = ((Number) iterator2.next()).intValue();
            // Each divider spans the width inside the horizontal padding and is dividerThickness
            // tall.
            canvas.drawRect(getPaddingLeft(), intValue, getWidth() - getPaddingRight(), intValue + this.dividerThickness, this.dividerPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean isRtl = getLayoutDirection() == 1;
        int i3 = r - l;
        for (Placement placement : this.placements) {
            View view = placement.view;
            int i4 = placement.left;
            int r2 = view.getMeasuredWidth();
            int i;
            if (isRtl) {
                // Mirrors the child so that its right edge lands placement.left away from the
                // right padding.
                i = (i3 - getPaddingRight() - i4) - r2;
            } else {
                i = getPaddingLeft() + i4;
            }
            int i5 = placement.top;
            // Children are laid out at their measured size; top already includes the top padding
            // applied in onMeasure.
            view.layout(i, i5, r2 + i, view.getMeasuredHeight() + i5);
        }
    }

    // Picks a paired (side by side) or stacked arrangement for the source and target sections,
    // then measures every section and records where it goes and where dividers are drawn.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = Math.max(0, size - getPaddingLeft() - getPaddingRight());
        // State from the previous pass is discarded, so every measure pass starts fresh.
        this.placements.clear();
        this.ruleSegments.clear();
        this.dividerYs.clear();
        View findVisibleChildById = findVisibleChildById(R.id.sourceHeaderRow);
        View findVisibleChildById2 = findVisibleChildById(R.id.targetHeaderRow);
        View findVisibleChildById3 = findVisibleChildById(R.id.cardOriginal);
        View findVisibleChildById4 = findVisibleChildById(R.id.cardTranslation);
        boolean noHeaders = findVisibleChildById == null && findVisibleChildById2 == null;
        StackPairMode arrangement = StackPairMode.STACKED;
        // Pairing is possible only with both headers visible, or with no headers and both cards
        // visible. Otherwise the layout stays STACKED, even if fixedArrangement is PAIRED.
        if ((findVisibleChildById != null && findVisibleChildById2 != null)
                || (noHeaders && findVisibleChildById3 != null && findVisibleChildById4 != null)) {
            StackPairMode stackPairMode = this.fixedArrangement;
            if (stackPairMode == null) {
                // The check uses the full width, padding included. At density 2 the threshold is
                // 600 and the divider 2 px, so a width of 1202 gives 600 and pairs, while 1200
                // gives 599 and stacks.
                if (size > 0 && (size - this.dividerThickness) / 2 >= this.pairedThreshold) {
                    arrangement = StackPairMode.PAIRED;
                }
            } else {
                arrangement = stackPairMode;
            }
        }
        this.arrangement = arrangement;
        View findVisibleChildById5 = findVisibleChildById(R.id.askHeaderRow);
        View findVisibleChildById6 = findVisibleChildById(R.id.cardAsk);
        View findVisibleChildById7 = findVisibleChildById(R.id.wordsHeaderRow);
        View findVisibleChildById8 = findVisibleChildById(R.id.cardWords);
        boolean pairedHeaders = this.arrangement == StackPairMode.PAIRED && findVisibleChildById != null && findVisibleChildById2 != null;
        // pairedCards can only be true with both cards visible, because PAIRED without headers
        // arises only from the card condition above; the pairedCards branch relies on this when it
        // measures the cards without null checks.
        boolean pairedCards = this.arrangement == StackPairMode.PAIRED && noHeaders;
        int top = getPaddingTop();
        if (this.flushTop) {
            int trim;
            // Paired headers trim by the smaller of their two top paddings, paired cards get no
            // trim, and otherwise the trim is the top padding of the view picked from the
            // candidates below.
            if (pairedHeaders) {
                trim = Math.min(findVisibleChildById.getPaddingTop(), findVisibleChildById2.getPaddingTop());
            } else if (!pairedCards) {
                // Candidates are listed in stacked order, target before source, then ask and
                // words.
                View firstSection = (View) x30.D(me.j(new View[]{findVisibleChildById2, findVisibleChildById4, findVisibleChildById, findVisibleChildById3, findVisibleChildById5, findVisibleChildById6, findVisibleChildById7, findVisibleChildById8}));
                if (firstSection != null) {
                    trim = firstSection.getPaddingTop();
                } else {
                    trim = 0;
                }
            } else {
                trim = 0;
            }
            top -= trim;
        }
        int bottom;
        if (pairedHeaders) {
            // The last two flags tell the splitter which cards are missing. A column it returns as
            // null leaves that card unmeasured and unplaced.
            LayoutSplit split = LayoutSplitter.split(contentWidth, this.dividerThickness, this.sectionGap, this.minColumnWidth, findVisibleChildById3 == null, findVisibleChildById4 == null);
            int headerDividerX = split.headerDividerX;
            ColumnSpec targetColumn = split.targetHeaderColumn;
            ColumnSpec sourceColumn = split.sourceHeaderColumn;
            measureSection(findVisibleChildById, sourceColumn.width, -1);
            measureSection(findVisibleChildById2, targetColumn.width, -1);
            // The header row is as tall as the taller header, so both cards start at the same y.
            int headerHeight = Math.max(getChildOuterHeight(findVisibleChildById), getChildOuterHeight(findVisibleChildById2));
            placeChild(findVisibleChildById, sourceColumn, top);
            placeChild(findVisibleChildById2, targetColumn, top);
            int cardsTop = top + headerHeight;
            ColumnSpec originalColumn = split.originalColumn;
            ColumnSpec translationColumn = split.translationColumn;
            int cardsHeight;
            if (findVisibleChildById3 != null && originalColumn != null) {
                measureSection(findVisibleChildById3, originalColumn.width, -1);
                cardsHeight = getChildOuterHeight(findVisibleChildById3);
            } else {
                cardsHeight = 0;
            }
            if (findVisibleChildById4 != null && translationColumn != null) {
                measureSection(findVisibleChildById4, translationColumn.width, -1);
                cardsHeight = Math.max(cardsHeight, getChildOuterHeight(findVisibleChildById4));
            }
            // Stretches the shorter card so both cards share one height
            if (findVisibleChildById3 != null && originalColumn != null && findVisibleChildById4 != null && translationColumn != null) {
                if (getChildOuterHeight(findVisibleChildById3) < cardsHeight) {
                    measureSection(findVisibleChildById3, originalColumn.width, cardsHeight);
                }
                if (getChildOuterHeight(findVisibleChildById4) < cardsHeight) {
                    measureSection(findVisibleChildById4, translationColumn.width, cardsHeight);
                }
            }
            if (findVisibleChildById3 != null && originalColumn != null) {
                placeChild(findVisibleChildById3, originalColumn, cardsTop);
            }
            if (findVisibleChildById4 != null && translationColumn != null) {
                placeChild(findVisibleChildById4, translationColumn, cardsTop);
            }
            Integer cardDividerX = split.cardDividerX;
            // The header rule starts below the source header's top padding.
            int ruleTop = findVisibleChildById.getPaddingTop() + top;
            // With a card divider, the rule is split into two segments: one through the header
            // row, and one through the cards that stops sectionGap short of their bottom. Without
            // it, only the header segment is drawn, ending above the source header's bottom
            // padding.
            if (cardDividerX != null) {
                this.ruleSegments.add(new RuleSegment(headerDividerX, ruleTop, cardsTop));
                this.ruleSegments.add(new RuleSegment(cardDividerX.intValue(), cardsTop, (cardsTop + cardsHeight) - this.sectionGap));
            } else {
                this.ruleSegments.add(new RuleSegment(headerDividerX, ruleTop, cardsTop - findVisibleChildById.getPaddingBottom()));
            }
            // For example, top 40, header height 60 and cards height 200 give a bottom of 300.
            bottom = cardsTop + cardsHeight;
        } else if (pairedCards) {
            // Both flags are false because this branch is reached only with both cards visible. If
            // the splitter returns no column for either card, nothing is placed and bottom stays
            // at top.
            LayoutSplit layoutSplit = LayoutSplitter.split(contentWidth, this.dividerThickness, this.sectionGap, this.minColumnWidth, false, false);
            ColumnSpec columnSpec2 = layoutSplit.originalColumn;
            if (columnSpec2 != null) {
                int originalWidth = columnSpec2.width;
                ColumnSpec columnSpec3 = layoutSplit.translationColumn;
                if (columnSpec3 != null) {
                    int translationWidth = columnSpec3.width;
                    measureSection(findVisibleChildById3, originalWidth, -1);
                    measureSection(findVisibleChildById4, translationWidth, -1);
                    int cardsHeight = Math.max(getChildOuterHeight(findVisibleChildById3), getChildOuterHeight(findVisibleChildById4));
                    if (getChildOuterHeight(findVisibleChildById3) < cardsHeight) {
                        measureSection(findVisibleChildById3, originalWidth, cardsHeight);
                    }
                    if (getChildOuterHeight(findVisibleChildById4) < cardsHeight) {
                        measureSection(findVisibleChildById4, translationWidth, cardsHeight);
                    }
                    placeChild(findVisibleChildById3, columnSpec2, top);
                    placeChild(findVisibleChildById4, columnSpec3, top);
                    Integer secondCenter = layoutSplit.cardDividerX;
                    if (secondCenter != null) {
                        // The rule is inset by sectionGap at both ends of the card row.
                        this.ruleSegments.add(new RuleSegment(secondCenter.intValue(), top + this.sectionGap, (top + cardsHeight) - this.sectionGap));
                    }
                    bottom = top + cardsHeight;
                } else {
                    bottom = top;
                }
            } else {
                bottom = top;
            }
        } else {
            // The stacked order puts the target header and card above the source header and card.
            int afterTarget = stackChild(findVisibleChildById4, contentWidth, stackChild(findVisibleChildById2, contentWidth, top));
            // A divider goes under the target group only when a source group follows and something
            // was stacked above it.
            if (this.sectionRules && (findVisibleChildById == null ? findVisibleChildById3 : findVisibleChildById) != null && afterTarget > top) {
                this.dividerYs.add(Integer.valueOf(afterTarget));
            }
            bottom = stackChild(findVisibleChildById3, contentWidth, stackChild(findVisibleChildById, contentWidth, afterTarget));
        }
        // bottom > top keeps a divider from appearing above the ask group when nothing precedes
        // it; the words group below follows the same rule.
        if (this.sectionRules && (findVisibleChildById5 == null ? findVisibleChildById6 : findVisibleChildById5) != null && bottom > top) {
            this.dividerYs.add(Integer.valueOf(bottom));
        }
        int afterAsk = stackChild(findVisibleChildById6, contentWidth, stackChild(findVisibleChildById5, contentWidth, bottom));
        if (this.sectionRules && (findVisibleChildById7 == null ? findVisibleChildById8 : findVisibleChildById7) != null && afterAsk > top) {
            this.dividerYs.add(Integer.valueOf(afterAsk));
        }
        int i = stackChild(findVisibleChildById8, contentWidth, stackChild(findVisibleChildById7, contentWidth, afterAsk));
        // Any other children are stacked below the known sections
        int childCount = getChildCount();
        for (int i8 = 0; i8 < childCount; i8++) {
            View child = getChildAt(i8);
            if (!sectionIds.contains(child.getId())) {
                // GONE extra children become null, so stackChild skips them.
                if (child.getVisibility() == 8) {
                    child = null;
                }
                i = stackChild(child, contentWidth, i);
            }
        }
        // The width takes the spec size as given. The height is the content bottom plus the bottom
        // padding, resolved against the height spec.
        setMeasuredDimension(size, View.resolveSize(i + getPaddingBottom(), heightMeasureSpec));
    }

    public final void setFixedArrangement(StackPairMode stackPairMode) {
        // Layout is requested only on a change, and the next measure pass reapplies the override.
        if (this.fixedArrangement == stackPairMode) return;
        this.fixedArrangement = stackPairMode;
        requestLayout();
    }

    public final void setFlushTop(boolean z) {
        if (this.flushTop != z) {
            this.flushTop = z;
            requestLayout();
        }
    }

    public final void setSectionRules(boolean z) {
        if (this.sectionRules != z) {
            this.sectionRules = z;
            requestLayout();
        }
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        // False lets children show their pressed state at once instead of after a delay.
        return false;
    }

    /**
     * Bit 2 of i marks attributeSet as defaulted, which replaces it with null.
     */
    public ResultSectionsLayout(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public ResultSectionsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.arrangement = StackPairMode.STACKED;
        ArrayList arrayList = new ArrayList();
        this.dividerYs = arrayList;
        float f = getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density: at density 2 the divider is 2 px, the gap 16, the
        // minimum column 280 and the pairing threshold 600. The divider never drops below 1 px.
        this.dividerThickness = Math.max(1, (int) (1.0f * f));
        this.sectionGap = (int) (8.0f * f);
        this.minColumnWidth = (int) (140.0f * f);
        this.pairedThreshold = (int) (300.0f * f);
        Paint paint = new Paint();
        paint.setColor(ThemeUtilsKt.resolveThemeColor(context, R.attr.ptDivider));
        this.dividerPaint = paint;
        this.placements = new ArrayList();
        this.ruleSegments = new ArrayList();
        // ViewGroups skip onDraw by default; clearing this flag lets the rules and dividers be
        // painted.
        setWillNotDraw(false);
    }
}
