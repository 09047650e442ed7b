/*
 * Decides, for each recognized text region, whether to show its whole text now, show only a
 * prefix, or hold it back, by matching the region against a list of remembered on-screen tracks.
 * processBatch and processFrame each start a pass with reset and call resolve once per region;
 * resolve picks or creates a track, claims it for the pass and walks a fixed order of branches.
 * Each pass ends with expire, which releases holds that no region claimed, drops tracks not seen
 * for 45 seconds and returns the next hold deadline. The tracks list, the claimed set,
 * pendingEvents and the stats counters persist between calls, and snapshotProbes reports held
 * tracks plus the release events from the latest pass.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * State carries over between frames: clear forgets all tracks, while reset only prepares a new
 * pass and keeps the tracks.
 */
public final class TextHoldDispatcher {
    /**
     * Set false at the start of each resolve call and true only in the unrelated-text branch, so
     * after a null result processFrame can tell a box to remove from one to keep on screen.
     */
    public boolean dropPending;
    /**
     * Optional log target; when it is null no log strings are built and dispatch does not execute
     * its reason object.
     */
    public Transformer debugSink;
    /**
     * Zeroed by reset and incremented by expire once for each dirty track that no region claimed
     * during the pass.
     */
    public int expiredCount;
    /**
     * Remembered PanelLayout tracks; resolve evicts one before adding a new track once 64 are
     * present, and expire removes stale ones.
     */
    public final ArrayList tracks = new ArrayList();
    /**
     * Tracks matched so far in the current pass; resolve lets a claimed track be matched only as a
     * sibling, and expire does not release a claimed hold.
     */
    public final HashSet claimed = new HashSet();
    /**
     * Counters bumped once per branch taken in resolve and its helpers, for diagnostics.
     */
    public final DisplayState stats = new DisplayState();
    /**
     * Characters that normalize treats as dots, collapsing a run of two or more into one
     * character.
     */
    public final String dotChars;
    /**
     * Characters that normalize rewrites to a single common character so dash variants compare as
     * equal.
     */
    public final String dashChars;
    /**
     * Release probes added by dispatch when a held track is finally dispatched; reset clears them
     * and snapshotProbes appends them to its result.
     */
    public final ArrayList pendingEvents;

    public TextHoldDispatcher() {
        this.dotChars = "\u30fb\u2025\u2026.\uff0e";
        this.dashChars = "\u30fc\u2015\u2212\u2013\u2014";
        this.pendingEvents = new ArrayList();
    }

    /**
     * Runs one pass over raw candidates: a candidate survives when resolve returns non-null and
     * counts as dropped when resolve holds it. Any prefix resolve returns is ignored here, since
     * only survival matters. The same windowMs is passed as resolve's windowMs and as expire's
     * clock.
     */
    public final FarOutcome processBatch(List candidates, String targetLanguage, boolean isVerticalContext, long now, long windowMs) {
        reset();
        ArrayList survivors = new ArrayList(candidates.size());
        int dropped = 0;
        for (Candidate3 c : (List<Candidate3>) candidates) {
            if (resolve(c.text, c.bounds, c.size, c.orientation, isVerticalContext, null, c.similarSource, targetLanguage, now, windowMs, false, c.angleDeg, c.orientedWidth, c.orientedHeight) == null) {
                dropped++;
            } else {
                survivors.add(c);
            }
        }
        // Expiring tracks updates expiredCount, so it runs before the count is read.
        Long nextDue = expire(windowMs);
        return new FarOutcome(survivors, dropped, this.expiredCount, nextDue);
    }

    /**
     * Runs one pass over the regions chosen for translation, each possibly carrying the box it
     * replaces, and sorts the results into regions to render, previous boxes to keep showing while
     * held, and previous boxes to remove.
     */
    public final Outcome2 processFrame(Verdicts decision, String targetLanguage, boolean isVerticalContext, long now, long windowMs, boolean hasSpatialVerdict) {
        reset();
        ArrayList toTranslate = decision.toTranslate;
        ArrayList render = new ArrayList(toTranslate.size());
        ArrayList preservedPrev = new ArrayList();
        ArrayList removedSelfDisable = new ArrayList();
        for (Object item : toTranslate) {
            TextRegion region = (TextRegion) item;
            TextBox match = region.replacesBox;
            boolean similarSource = false;
            // similarSource is true when the new reading is not dissimilar to the replaced box's
            // source text; resolve then dispatches at once unless the sibling or breaker branch
            // comes first.
            if (match != null && !FuriganaAnnotator.isDissimilar(region.text, match.sourceText)) {
                similarSource = true;
            }
            // The replaced box's source text is passed as replacesSource, so resolve compares the
            // reading against it instead of the track's stored tag.
            String out = resolve(region.text, region.bounds, region.lineCount, region.orientation, isVerticalContext, match != null ? match.sourceText : null, similarSource, targetLanguage, now, windowMs, hasSpatialVerdict, region.angleDeg, region.orientedWidth, region.orientedHeight);
            // A null result means the region is held; without a replaced box nothing is added to
            // any list.
            if (out == null) {
                if (match != null) {
                    // dropPending reflects only the resolve call just made, because resolve clears
                    // it on entry.
                    if (this.dropPending) {
                        this.stats.holdDrop++;
                        removedSelfDisable.add(match);
                    } else {
                        preservedPrev.add(match);
                    }
                }
            } else if (out.equals(region.text)) {
                render.add(region);
            } else {
                render.add(new TextRegion(out, region.bounds, region.lineCount, region.orientation, region.alignment, region.replacesBox, region.group, region.angleDeg, region.orientedWidth, region.orientedHeight));
            }
        }
        // expire runs after every region has been resolved so that only tracks left unclaimed in
        // this pass get released.
        return new Outcome2(render, preservedPrev, removedSelfDisable, expire(windowMs));
    }

    /**
     * Forgets every track and claim; unlike reset it leaves pendingEvents, expiredCount and stats
     * untouched.
     */
    public final void clear() {
        this.tracks.clear();
        this.claimed.clear();
    }

    /**
     * Refreshes the timestamp of the track that best matches each touched rectangle, which keeps
     * that track from aging out in expire's 45-second check. Rectangles that match no track are
     * ignored; no tracks are created here.
     */
    public final void updateTouchTracks(ArrayList subtracted, long now) {
        for (Object item : subtracted) {
            Rect sb = (Rect) item;
            PanelLayout best = null;
            long bestOverlap = 0;
            for (Object next : this.tracks) {
                PanelLayout tr = (PanelLayout) next;
                long o = overlapArea(tr.bounds, sb);
                if (o > 0) {
                    Rect rect = tr.bounds;
                    long minArea = Math.min(rect.width() * ((long) rect.height()), sb.width() * ((long) sb.height()));
                    // A track qualifies when the overlap is at least 60% of the smaller of the two
                    // areas. Example: a 100x100 track and a 50x50 rectangle inside it overlap by
                    // 2500 out of 2500, so it qualifies; two 100x100 boxes offset by 50 px overlap
                    // by 5000 out of 10000, only 50%, so they do not.
                    if (!(minArea < 1 ? ((float) o) / 1.0f < 0.6f : ((float) o) / ((float) minArea) < 0.6f) && o > bestOverlap) {
                        best = tr;
                        bestOverlap = o;
                    }
                }
            }
            // Only the single track with the largest qualifying overlap is refreshed for each
            // rectangle.
            if (best != null) {
                best.timestamp = now;
            }
        }
    }

    /**
     * Starts a new pass: no track is claimed, pending release events and the expire count are
     * cleared, and every track's horizontalLock is cleared so that only branches taken in this
     * pass set it again.
     */
    public final void reset() {
        this.claimed.clear();
        this.pendingEvents.clear();
        this.expiredCount = 0;
        Iterator it = this.tracks.iterator();
        while (it.hasNext()) {
            ((PanelLayout) it.next()).horizontalLock = false;
        }
    }

    // Releases unclaimed holds, drops stale tracks and returns the earliest pending hold deadline, if any.
    public final Long expire(long now) {
        Iterator it = this.tracks.iterator();
        Long nextDue = null;
        while (it.hasNext()) {
            PanelLayout track = (PanelLayout) it.next();
            // A dirty track that no region claimed this pass loses its hold state. Because this
            // happens before the deadline step, such a track adds nothing to nextDue.
            if (track.dirty && !this.claimed.contains(track)) {
                track.dirty = false;
                track.pointerCount = 0;
                track.longPress = false;
                track.debugText = "";
                this.expiredCount++;
            }
            // A track stays while it is armed (now < startTime) or was seen less than 45000 ms
            // ago. Example: timestamp 10000, now 50000 gives 40000, so it is kept; at now 56000 it
            // is removed unless armed.
            if (now < track.startTime || now - track.timestamp < 45000) {
                if (track.dirty) {
                    // The deadline is downTime plus 1000 ms, or 2000 ms for a long press. Example:
                    // downTime 5000 without long press gives 6000; the smallest deadline over all
                    // kept dirty tracks is returned.
                    long due = (track.longPress ? 2000L : 1000L) + track.downTime;
                    if (nextDue == null) {
                        nextDue = due;
                        continue;
                    }
                    nextDue = Math.min(nextDue.longValue(), due);
                }
                continue;
            }
            // Removal through the iterator avoids a concurrent-modification error while looping
            // over tracks.
            it.remove();
        }
        return nextDue;
    }

    /**
     * Returns the text to dispatch the whole reading, a shorter prefix from
     * PrefixUtil.commonPrefix to show only that part, or null to hold. It first finds or creates a
     * track and claims it, then checks in order: sibling match, breaker timeout, similar source, a
     * hold in progress (dirty), and finally a fresh reading. windowMs is the clock stored in
     * timestamps and compared with startTime, timeout and downTime, while the gap windowMs - now
     * decides the 1000 and 2000 ms limits in the fresh branch.
     */
    public final String resolve(String text, Rect bounds, int lineCount, Orientation orientation, boolean isVerticalContext, String replacesSource, boolean similarSource, String targetLanguage, long now, long windowMs, boolean hasSpatialVerdict, float angleDeg, float orientedWidth, float orientedHeight) {
        // activeTag is what the new reading is compared against: the replaced box's source when
        // one is given, otherwise the track's tag, assigned once a track is chosen.
        String activeTag = replacesSource;
        this.dropPending = false;
        String inputNorm = normalize(text);
        PanelLayout contentBest = null;
        PanelLayout partialBest = null;
        PanelLayout best = null;
        long bestOverlap = 0;
        long partialBestOverlap = 0;
        long finalContentOverlap = 0;
        // Unclaimed tracks compete by overlap and by text similarity; claimed ones only count as siblings.
        for (Object next : this.tracks) {
            PanelLayout tr = (PanelLayout) next;
            long o = overlapArea(tr.bounds, bounds);
            if (o <= 0) {
                continue;
            }
            Rect rect = tr.bounds;
            long minArea = Math.min(rect.width() * ((long) rect.height()), bounds.width() * ((long) bounds.height()));
            // Same 60%-of-smaller-area rule as updateTouchTracks; a track overlapping less is
            // ignored completely.
            if (!(minArea < 1 ? ((float) o) / 1.0f < 0.6f : ((float) o) / ((float) minArea) < 0.6f)) {
                if (this.claimed.contains(tr)) {
                    // A claimed track counts as a sibling only when the new text is mostly
                    // contained in its label, and the one with the largest overlap wins.
                    if (o > partialBestOverlap && isMostlyContained(inputNorm, normalize(tr.label))) {
                        partialBestOverlap = o;
                        partialBest = tr;
                    }
                } else {
                    // best tracks the largest overlap among unclaimed tracks regardless of text,
                    // as a fallback for contentBest.
                    if (o > bestOverlap) {
                        bestOverlap = o;
                        best = tr;
                    }
                    // contentBest additionally needs a non-empty label that resembles the input by
                    // any of four tests: not dissimilar, label a near prefix of the input, a
                    // shortened label of at least 6 characters a near prefix of a longer input, or
                    // the input mostly contained in the label.
                    if (o > finalContentOverlap && tr.label.length() != 0) {
                        String contNorm = normalize(tr.label);
                        if (!FuriganaAnnotator.isDissimilar(inputNorm, contNorm) || FuriganaAnnotator.isNearPrefix(contNorm, inputNorm)
                                || inputNorm.length() > contNorm.length() && contNorm.length() >= 6 && FuriganaAnnotator.isNearPrefix(StringUtils.trimBy(2, contNorm), inputNorm)
                                || isMostlyContained(inputNorm, contNorm)) {
                            finalContentOverlap = o;
                            contentBest = tr;
                        }
                    }
                }
            }
        }
        // Text agreement is preferred, but an unclaimed track with enough spatial overlap still
        // wins over creating a new track.
        if (contentBest == null) {
            contentBest = best;
        }
        TrackMatch match;
        // A sibling is used only when no unclaimed track overlaps enough; its timestamp is
        // refreshed so expire keeps it.
        if (contentBest == null && partialBest != null) {
            partialBest.timestamp = windowMs;
            match = new TrackMatch(true, partialBest);
        } else {
            PanelLayout replace = contentBest;
            if (replace == null) {
                // Fall back to an armed track whose anchor lies near the new text.
                Iterator it = this.tracks.iterator();
                while (it.hasNext()) {
                    PanelLayout tr = (PanelLayout) it.next();
                    if (!this.claimed.contains(tr) && windowMs < tr.startTime && tr.isNearTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight)) {
                        replace = tr;
                        break;
                    }
                }
            }
            if (replace != null) {
                // Matching a track refreshes its timestamp to windowMs, resetting its 45-second
                // age in expire.
                replace.timestamp = windowMs;
                match = new TrackMatch(false, replace);
            } else {
                if (this.tracks.size() >= 64) {
                    // Evict the least recently seen track, preferring ones that are no longer armed.
                    ArrayList filteredTracks = new ArrayList();
                    for (Object next : this.tracks) {
                        // A track counts as armed while windowMs < startTime; only tracks past
                        // that point enter this first scan for the oldest timestamp.
                        if (windowMs >= ((PanelLayout) next).startTime) {
                            filteredTracks.add(next);
                        }
                    }
                    Iterator it2 = filteredTracks.iterator();
                    Object oldest;
                    if (!it2.hasNext()) {
                        oldest = null;
                    } else {
                        oldest = it2.next();
                        if (it2.hasNext()) {
                            long oldestTimestamp = ((PanelLayout) oldest).timestamp;
                            do {
                                Object e = it2.next();
                                long eTimestamp = ((PanelLayout) e).timestamp;
                                if (oldestTimestamp > eTimestamp) {
                                    oldest = e;
                                    oldestTimestamp = eTimestamp;
                                }
                            } while (it2.hasNext());
                        }
                    }
                    PanelLayout evict = (PanelLayout) oldest;
                    // When every track is armed, the oldest track overall is evicted instead, so
                    // the list does not grow past 64 through this path.
                    if (evict == null) {
                        Iterator it3 = this.tracks.iterator();
                        Object oldest2;
                        if (!it3.hasNext()) {
                            oldest2 = null;
                        } else {
                            oldest2 = it3.next();
                            if (it3.hasNext()) {
                                long oldestTimestamp2 = ((PanelLayout) oldest2).timestamp;
                                do {
                                    Object e2 = it3.next();
                                    long eTimestamp2 = ((PanelLayout) e2).timestamp;
                                    if (oldestTimestamp2 > eTimestamp2) {
                                        oldest2 = e2;
                                        oldestTimestamp2 = eTimestamp2;
                                    }
                                } while (it3.hasNext());
                            }
                        }
                        evict = (PanelLayout) oldest2;
                    }
                    if (evict != null) {
                        this.tracks.remove(evict);
                    }
                }
                // The new track starts from the region's geometry and windowMs; the tag and label
                // it starts with come from the PanelLayout constructor.
                PanelLayout nt = new PanelLayout(bounds, orientation, isVerticalContext, lineCount, windowMs, angleDeg, orientedWidth, orientedHeight);
                this.tracks.add(nt);
                match = new TrackMatch(false, nt);
            }
        }
        PanelLayout tracked = (PanelLayout) match.track;
        // Claiming here is what lets expire skip releasing this track and turns any later
        // overlapping region in the same pass into a sibling candidate.
        this.claimed.add(tracked);
        // For target language "th", armHold does nothing and the fresh branch never treats a
        // reading as spatially aligned.
        boolean isThai = targetLanguage.equals("th");
        boolean armOnHold = !isThai;
        if (replacesSource == null) {
            activeTag = tracked.tag;
        }
        String norm = normalize(text);
        // A sibling reading is held in both cases: with debugSink set it returns null here, and
        // otherwise control reaches the final return null.
        if (match.sibling) {
            this.stats.holdRadj++;
            Transformer transformer = this.debugSink;
            if (transformer != null) {
                transformer.transform("HOLD sibling-view ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                return null;
            }
        } else if (windowMs < tracked.timeout) {
            this.stats.dispK1++;
            tracked.layout(bounds, orientation, isVerticalContext, lineCount, angleDeg, orientedWidth, orientedHeight);
            dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(26));
            return text;
        } else if (similarSource) {
            this.stats.dispY1++;
            tracked.layout(bounds, orientation, isVerticalContext, lineCount, angleDeg, orientedWidth, orientedHeight);
            dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new TextLookupTask(replacesSource, 6));
            return text;
        } else if (tracked.dirty) {
            tracked.hitRect.union(bounds);
            // Example: downTime 4000 and windowMs 5200 without long press gives 1200 >= 1000, so
            // the hold is ready; with long press the limit is 2000 and it is not.
            boolean timeReady = windowMs - tracked.downTime >= (tracked.longPress ? 2000L : 1000L);
            // The reading agrees with the held label; each agreeing reading raises pointerCount.
            if (!FuriganaAnnotator.isDissimilar(norm, normalize(tracked.label))) {
                tracked.pointerCount++;
                int holdDelta = this.debugSink != null ? histogramDistance(norm, normalize(tracked.label)) : 0;
                int n = tracked.pointerCount;
                // The hold releases once a second agreeing reading arrives or the time limit
                // passes.
                if (n >= 2 || timeReady) {
                    // Before the time limit, a dirty or recently dispatched neighbor just above or
                    // to the right keeps this one held so that reading order is preserved.
                    if (!timeReady && hasNeighbor(tracked, bounds, orientation, windowMs, false)) {
                        tracked.label = text;
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("HOLD order-hold agree ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                        }
                        return null;
                    }
                    // An agreeing long-press hold re-arms the track's anchor before dispatch;
                    // armHold does nothing for "th".
                    if (tracked.longPress) {
                        armHold(armOnHold, this, tracked, windowMs);
                    }
                    this.stats.dispCap1++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new HoldFollowup(tracked, timeReady, holdDelta));
                    return text;
                }
                // First agreement: store the reading and wait for another one.
                tracked.label = text;
                Transformer transformer = this.debugSink;
                if (transformer != null) {
                    transformer.transform("HOLD agree n=" + n + " \u0394=" + holdDelta + " " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                }
                return null;
            } else if (matchesText(this, norm, tracked.label)) {
                // Marking long press raises later limits for this hold to 2000 ms and restarts the
                // agreement count at 1.
                tracked.longPress = true;
                tracked.horizontalLock = true;
                tracked.pointerCount = 1;
                tracked.label = text;
                // An armed track stays armed for 300000 ms past windowMs while its text keeps
                // growing.
                if (windowMs < tracked.startTime) {
                    tracked.startTime = windowMs + 300000;
                }
                // PrefixUtil.matchesPrefixOf for the target language lets the grown text be
                // dispatched right away, subject to the reading-order check.
                if (PrefixUtil.matchesPrefixOf(text, targetLanguage)) {
                    if (!timeReady && hasNeighbor(tracked, bounds, orientation, windowMs, false)) {
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("HOLD order-hold boundary ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                        }
                        return null;
                    }
                    armHold(armOnHold, this, tracked, windowMs);
                    this.stats.dispL3++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(28));
                    return text;
                }
                if (hasSpatialVerdict) {
                    String prefix = PrefixUtil.commonPrefix(text, targetLanguage);
                    // The prefix is accepted only when there is no activeTag or the prefix extends
                    // it as a near prefix, so a shown prefix is not replaced by an unrelated one.
                    if (prefix != null && (activeTag == null || FuriganaAnnotator.isNearPrefix(normalize(activeTag), normalize(prefix)))) {
                        if (!timeReady && hasNeighbor(tracked, bounds, orientation, windowMs, false)) {
                            Transformer transformer = this.debugSink;
                            if (transformer != null) {
                                transformer.transform("HOLD order-hold prefix ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                            }
                            return null;
                        }
                        armHold(armOnHold, this, tracked, windowMs);
                        this.stats.dispCap0++;
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("DISPATCH prefix \u00ab" + abbrev(prefix) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                        }
                        // Only the prefix is shown, and it becomes the track's tag; the hold stays
                        // dirty because dispatch is not called.
                        tracked.tag = prefix;
                        return prefix;
                    }
                }
                // Because long press was set above, this uses the 2000 ms limit even when
                // timeReady used 1000. Example: downTime 0 and windowMs 1500 makes timeReady true,
                // yet this test fails and the reading is held.
                if (windowMs - tracked.downTime >= (tracked.longPress ? 2000L : 1000L)) {
                    armHold(armOnHold, this, tracked, windowMs);
                    this.stats.dispGrow++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(25));
                    return text;
                }
                Transformer transformer = this.debugSink;
                if (transformer != null) {
                    transformer.transform("HOLD grow-cont ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                }
                return null;
            } else {
                String oldNorm = normalize(tracked.label);
                int growdist = histogramDistance(norm, oldNorm);
                int growden = Math.max(norm.length(), oldNorm.length());
                // Readings count as the same glyphs when their character-count distance is at most
                // 40% of the longer length. Example: lengths 10 and 10 with distance 4 give 4 <=
                // 4.0, so they do.
                boolean sameGlyphs = growden > 0 && ((float) growdist) <= ((float) growden) * 0.4f;
                if (sameGlyphs) {
                    // A longer reading with the same glyphs is treated as growth and held with the
                    // long-press limits.
                    if (text.length() > tracked.label.length()) {
                        tracked.longPress = true;
                        tracked.horizontalLock = true;
                        tracked.pointerCount = 1;
                        tracked.label = text;
                        if (windowMs < tracked.startTime) {
                            tracked.startTime = windowMs + 300000;
                        }
                        this.stats.holdBand++;
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("HOLD grow-band \u0394=" + growdist + " " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                        }
                        return null;
                    }
                    // A reading whose length differs by at most max(2, growden/10) is treated as a
                    // misread of the same text. Example: growden 30 allows a difference of 3;
                    // growden 12 allows 2.
                    int drop2 = Math.max(2, growden / 10);
                    if (Math.abs(text.length() - tracked.label.length()) <= drop2) {
                        tracked.pointerCount = 1;
                        tracked.label = text;
                        this.stats.holdBand++;
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("HOLD garble-band \u0394=" + growdist + " " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                        }
                        return null;
                    }
                }
                // Text that does not fit inside the held label is new content: the breaker counts
                // this forced dispatch and the track is re-laid out before dispatch.
                if (!isMostlyContained(norm, normalize(tracked.label))) {
                    this.stats.dispX1++;
                    tripBreaker(tracked, windowMs, this);
                    tracked.layout(bounds, orientation, isVerticalContext, lineCount, angleDeg, orientedWidth, orientedHeight);
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTask2(this, tracked));
                    return text;
                } else if (tracked.debugText.length() > 0 && FuriganaAnnotator.isNearPrefix(normalize(tracked.debugText), norm)) {
                    tracked.downTime = now;
                    tracked.debugText = text;
                    tracked.horizontalLock = true;
                    this.stats.holdView2++;
                    Transformer transformer = this.debugSink;
                    if (transformer != null) {
                        transformer.transform("HOLD view-grow of=\u00ab" + abbrev(tracked.label) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                    }
                    return null;
                } else if (timeReady) {
                    this.stats.dispY0++;
                    tripBreaker(tracked, windowMs, this);
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(24));
                    return text;
                } else {
                    tracked.debugText = text;
                    this.stats.holdView2++;
                    Transformer transformer = this.debugSink;
                    if (transformer != null) {
                        transformer.transform("HOLD partial-view of=\u00ab" + abbrev(tracked.label) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                    }
                    return null;
                }
            }
        } else {
            // Fresh reading on a track that is not holding. spatialAlignedRead requires a non-"th"
            // language and an armed track; nearSelfDisable further requires the reading's anchor
            // to be near the track's target.
            boolean spatialAlignedRead = !isThai && windowMs < tracked.startTime;
            boolean nearSelfDisable = spatialAlignedRead && tracked.isNearTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight);
            // With nothing to compare against, the choice depends only on position and timing.
            if (activeTag == null) {
                if (!nearSelfDisable) {
                    // holdIfQuick returns null to let the reading through, and non-null after it
                    // has already started a hold.
                    if (holdIfQuick(nearSelfDisable, this, tracked, bounds, orientation, windowMs, now, text) == null) {
                        this.stats.dispL1++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new ArmedAction(this, bounds, orientation, isVerticalContext, windowMs, angleDeg, orientedWidth, orientedHeight, spatialAlignedRead, nearSelfDisable, tracked));
                        return text;
                    }
                    Transformer transformer = this.debugSink;
                    if (transformer != null) {
                        transformer.transform("HOLD reveal-adjacent ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                    }
                    return null;
                } else {
                    // Near an armed target, the reading is held unless it is a language boundary
                    // match, yields a prefix, or the gap windowMs - now reaches 1000 ms.
                    if (PrefixUtil.matchesPrefixOf(text, targetLanguage)) {
                        this.stats.dispL3++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, ArmedReason.BOUNDARY);
                        return text;
                    }
                    if (hasSpatialVerdict) {
                        String armedPrefix = PrefixUtil.commonPrefix(text, targetLanguage);
                        if (armedPrefix != null) {
                            this.stats.dispCap0++;
                            Transformer transformer = this.debugSink;
                            if (transformer != null) {
                                transformer.transform("DISPATCH armed-prefix \u00ab" + abbrev(armedPrefix) + "\u00bb");
                            }
                            // The prefix is shown while begin starts a hold with the full text as
                            // label, so the rest can still be dispatched later.
                            tracked.begin(now, false, bounds);
                            tracked.label = text;
                            tracked.tag = armedPrefix;
                            return armedPrefix;
                        }
                    }
                    if (windowMs - now >= 1000) {
                        this.stats.dispK0++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, ArmedReason.TIMEOUT);
                        return text;
                    }
                    // Example: now 3000 and windowMs 3500 give a 500 ms gap, below 1000, so the
                    // reading is held and begin records now.
                    this.stats.holdArmed++;
                    tracked.begin(now, false, bounds);
                    tracked.label = text;
                    Transformer transformer = this.debugSink;
                    if (transformer != null) {
                        transformer.transform("HOLD armed-hold ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                    }
                    return null;
                }
            } else if (!FuriganaAnnotator.isDissimilar(norm, normalize(activeTag)) && activeTag.length() - text.length() < 2) {
                // The replacement is dispatched unless a neighbor is dirty or was dispatched
                // within 800 ms and the gap is still under 1000 ms.
                if (!hasNeighbor(tracked, bounds, orientation, windowMs, true) || windowMs - now >= 1000) {
                    this.stats.dispReplace++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new TaskRunnable5(this, norm, activeTag, 20));
                    return text;
                }
                this.stats.holdRadj2++;
                tracked.begin(now, false, bounds);
                tracked.label = text;
                Transformer transformer = this.debugSink;
                if (transformer != null) {
                    transformer.transform("HOLD reveal-adjacent replace ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                }
                return null;
            } else if (isMostlyContained(norm, normalize(tracked.label))) {
                if (windowMs - now >= 1000) {
                    this.stats.dispY0++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(27));
                    return text;
                }
                this.stats.holdView++;
                tracked.begin(now, false, bounds);
                tracked.debugText = text;
                Transformer transformer = this.debugSink;
                if (transformer != null) {
                    transformer.transform("HOLD view-hold of=\u00ab" + abbrev(tracked.label) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                }
                return null;
            } else if (matchesText(this, norm, activeTag)) {
                tracked.horizontalLock = true;
                if (windowMs < tracked.startTime) {
                    tracked.startTime = windowMs + 300000;
                }
                if (PrefixUtil.matchesPrefixOf(text, targetLanguage)) {
                    armHold(armOnHold, this, tracked, windowMs);
                    this.stats.dispL3++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(28));
                    return text;
                }
                if (hasSpatialVerdict) {
                    String mergedPrefix = PrefixUtil.commonPrefix(text, targetLanguage);
                    // The new prefix must extend the current tag and also differ from it;
                    // otherwise showing it would repeat what is already shown.
                    if (mergedPrefix != null && FuriganaAnnotator.isNearPrefix(normalize(activeTag), normalize(mergedPrefix)) && FuriganaAnnotator.isDissimilar(normalize(mergedPrefix), normalize(activeTag))) {
                        armHold(armOnHold, this, tracked, windowMs);
                        this.stats.dispCap0++;
                        Transformer transformer = this.debugSink;
                        if (transformer != null) {
                            transformer.transform("DISPATCH prefix \u00ab" + abbrev(mergedPrefix) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                        }
                        tracked.begin(now, true, bounds);
                        tracked.label = text;
                        tracked.tag = mergedPrefix;
                        return mergedPrefix;
                    }
                }
                // Growth gets a longer wait than the other fresh cases: 2000 ms instead of 1000.
                if (windowMs - now >= 2000) {
                    this.stats.dispK0++;
                    dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new BackgroundTaskRunner(29));
                    return text;
                }
                this.stats.holdGrow++;
                tracked.begin(now, true, bounds);
                tracked.label = text;
                Transformer transformer = this.debugSink;
                if (transformer != null) {
                    transformer.transform("HOLD grow-open ref=\u00ab" + abbrev(activeTag) + "\u00bb " + describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text));
                }
                return null;
            } else {
                // Unrelated text replaced the previous one: the old box is dropped and the track re-laid out.
                this.dropPending = true;
                tracked.layout(bounds, orientation, isVerticalContext, lineCount, angleDeg, orientedWidth, orientedHeight);
                // From here the handling matches the activeTag-null case, except that a
                // through-dispatch uses UnrelatedTextAction and dropPending stays true if the
                // reading is held.
                if (!nearSelfDisable) {
                    if (holdIfQuick(nearSelfDisable, this, tracked, bounds, orientation, windowMs, now, text) == null) {
                        this.stats.dispFresh++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, new UnrelatedTextAction(spatialAlignedRead, nearSelfDisable, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, tracked));
                        return text;
                    }
                    Transformer transformer = this.debugSink;
                    if (transformer != null) {
                        transformer.transform("HOLD reveal-adjacent ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                    }
                    return null;
                } else {
                    if (PrefixUtil.matchesPrefixOf(text, targetLanguage)) {
                        this.stats.dispL3++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, ArmedReason.BOUNDARY);
                        return text;
                    }
                    if (hasSpatialVerdict) {
                        String armedPrefix = PrefixUtil.commonPrefix(text, targetLanguage);
                        if (armedPrefix != null) {
                            this.stats.dispCap0++;
                            Transformer transformer = this.debugSink;
                            if (transformer != null) {
                                transformer.transform("DISPATCH armed-prefix \u00ab" + abbrev(armedPrefix) + "\u00bb");
                            }
                            tracked.begin(now, false, bounds);
                            tracked.label = text;
                            tracked.tag = armedPrefix;
                            return armedPrefix;
                        }
                    }
                    if (windowMs - now >= 1000) {
                        this.stats.dispK0++;
                        dispatch(this, tracked, windowMs, text, bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text, ArmedReason.TIMEOUT);
                        return text;
                    }
                    // This hold has no explicit return; control reaches the final return null.
                    this.stats.holdArmed++;
                    tracked.begin(now, false, bounds);
                    tracked.label = text;
                    Transformer transformer2 = this.debugSink;
                    if (transformer2 != null) {
                        transformer2.transform("HOLD armed-hold ".concat(describeTarget(bounds, orientation, isVerticalContext, angleDeg, orientedWidth, orientedHeight, text)));
                    }
                }
            }
        }
        // Reached only by branches that hold without returning themselves: the sibling match
        // without debugSink and the last armed hold.
        return null;
    }

    /**
     * Arms a track for 300000 ms past now at its current anchor, with a tolerance of 60% of its
     * size but at least 12. Example: size 30 gives 18, size 10 gives 12. Does nothing when
     * armOnHold is false.
     */
    public static final void armHold(boolean armOnHold, TextHoldDispatcher dispatcher, PanelLayout track, long now) {
        if (armOnHold) {
            dispatcher.stats.holdDropCount++;
            track.startTime = now + 300000;
            int anchorX = track.anchorX;
            track.targetX = anchorX;
            int anchorY = track.anchorY;
            track.targetY = anchorY;
            int tol = Math.max(12, (int) (track.size * 0.6f));
            track.tolerance = tol;
            Transformer transformer = dispatcher.debugSink;
            if (transformer != null) {
                transformer.transform("ARM @(" + anchorX + "," + anchorY + ") tol=" + tol);
            }
        }
    }

    /**
     * Builds a log fragment giving the anchor's offset from the armed target, only when the
     * reading was spatially aligned yet not near; otherwise it returns an empty string.
     */
    public static final String cornerMiss(boolean spatialAlignedRead, boolean nearSelfDisable, Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight, PanelLayout track) {
        if (spatialAlignedRead && !nearSelfDisable) {
            ValuePair anchor = AnchorGeometry.anchorOf(bounds, orientation, isVertical, angleDeg, orientedWidth, orientedHeight);
            int x = ((Number) anchor.first).intValue();
            int y = ((Number) anchor.second).intValue();
            int dx = x - track.targetX;
            int dy = y - track.targetY;
            return " corner-miss dx=" + dx + " dy=" + dy + " tol=" + track.tolerance;
        }
        return "";
    }

    /**
     * Log fragment with the abbreviated text and the anchor point computed by
     * AnchorGeometry.anchorOf.
     */
    public static final String describeTarget(Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight, String text) {
        ValuePair anchor = AnchorGeometry.anchorOf(bounds, orientation, isVertical, angleDeg, orientedWidth, orientedHeight);
        int x = ((Number) anchor.first).intValue();
        int y = ((Number) anchor.second).intValue();
        return "\u00ab" + abbrev(text) + "\u00bb @(" + x + "," + y + ")";
    }

    /**
     * Returns null, letting the caller dispatch, when the reading is near its target, when no
     * neighbor is dirty or was dispatched within 800 ms, or when the gap now - seenAt reaches 1000
     * ms. Otherwise it starts a hold at seenAt and returns a non-null marker.
     */
    public static final String holdIfQuick(boolean isNearContext, TextHoldDispatcher dispatcher, PanelLayout track, Rect bounds, Orientation orientation, long now, long seenAt, String text) {
        if (isNearContext || !dispatcher.hasNeighbor(track, bounds, orientation, now, true) || now - seenAt >= 1000) {
            return null;
        }
        dispatcher.stats.holdRadj2++;
        track.begin(seenAt, false, bounds);
        track.label = text;
        return "held";
    }

    public static final void dispatch(TextHoldDispatcher dispatcher, PanelLayout track, long now, String text, Rect bounds, Orientation orientation, boolean isVertical, float angleDeg, float orientedWidth, float orientedHeight, String tag, DispatchReason reason) {
        Transformer transformer = dispatcher.debugSink;
        if (transformer != null) {
            // The reason is executed only for logging, so it runs only when debugSink is set.
            Object why = reason.execute();
            String str = describeTarget(bounds, orientation, isVertical, angleDeg, orientedWidth, orientedHeight, text);
            transformer.transform("DISPATCH " + why + " " + str);
        }
        // Dispatching a held track queues a release probe with its hit bounds and records
        // lastTime, which hasNeighbor reads for the 800 ms window.
        if (track.dirty) {
            track.lastTime = now;
            dispatcher.pendingEvents.add(new QuietHoldProbe(System.identityHashCode(track), track.getHitBounds(), track.horizontalLock, true));
        }
        // Clears all hold state and stores the dispatched text as both label and tag; every caller
        // passes the same string for text and tag.
        track.dirty = false;
        track.pointerCount = 0;
        track.longPress = false;
        track.debugText = "";
        track.label = text;
        track.tag = tag;
    }

    /**
     * True when the normalized hay is a near prefix of needle, or when needle is longer, hay has
     * at least 6 characters and the shortened hay from StringUtils.trimBy(2, ...) is a near
     * prefix. needle is expected to be normalized already; hay is normalized here.
     */
    public static final boolean matchesText(TextHoldDispatcher dispatcher, String needle, String hay) {
        String inputNorm = dispatcher.normalize(hay);
        return FuriganaAnnotator.isNearPrefix(inputNorm, needle) || (needle.length() > inputNorm.length() && inputNorm.length() >= 6 && FuriganaAnnotator.isNearPrefix(StringUtils.trimBy(2, inputNorm), needle));
    }

    // Three forced dispatches within ten seconds suspend holding on this track for thirty seconds.
    public static final void tripBreaker(PanelLayout track, long now, TextHoldDispatcher dispatcher) {
        // Entries older than 10000 ms are dropped from the head of the deque, leaving only recent
        // forced dispatches.
        while (!track.history.isEmpty()) {
            if (track.history.isEmpty()) {
                Errors.noSuchElement("ArrayDeque is empty.");
                return;
            }
            if (now - ((Number) track.history.elements[track.history.head]).longValue() <= 10000) {
                break;
            }
            track.history.removeFirst();
        }
        // Example: dispatches at 0, 4000 and 9000 leave three entries, so the breaker trips and
        // timeout becomes 39000; at 12000 instead, entry 0 is dropped and only two remain.
        track.history.addLast(now);
        if (track.history.count >= 3) {
            track.timeout = now + 30000;
            track.dirty = false;
            track.pointerCount = 0;
            track.longPress = false;
            track.debugText = "";
            dispatcher.stats.tripCount++;
            Transformer transformer = dispatcher.debugSink;
            if (transformer != null) {
                transformer.transform("BREAKER trip @(" + track.anchorX + "," + track.anchorY + ")");
            }
        }
    }

    /**
     * Looks for another track that is dirty or, when requireOpen is set, was dispatched less than
     * 800 ms ago, and that lies just before this reading in reading order and shares at least 25%
     * of the smaller extent on the cross axis.
     */
    public final boolean hasNeighbor(PanelLayout me, Rect bounds, Orientation orientation, long now, boolean requireOpen) {
        for (Object next : this.tracks) {
            PanelLayout other = (PanelLayout) next;
            if (other != me && (other.dirty || (requireOpen && other.lastTime != 0 && now - other.lastTime < 800))) {
                int overlap = other.size;
                boolean adjacent = false;
                int aligned = 0;
                // Vertical: this reading's right edge must lie from 1.5 sizes left of the other's
                // left edge up to, but not including, half a size left of the other's right edge.
                if (orientation == Orientation.VERTICAL) {
                    int i = bounds.right;
                    Rect rect = other.bounds;
                    if (i < rect.right - (overlap / 2) && i >= rect.left - (((overlap / 2) + overlap))) {
                        adjacent = true;
                    }
                    aligned = Math.min(rect.bottom, bounds.bottom) - Math.max(other.bounds.top, bounds.top);
                    overlap = Math.min(other.bounds.height(), bounds.height());
                } else {
                    int i2 = bounds.top;
                    Rect rect2 = other.bounds;
                    // Horizontal: this reading's top must lie below the other's top by more than
                    // half a size and no more than 1.5 sizes below its bottom. Example: size 20,
                    // other top 100 and bottom 120 accept tops in (110, 150].
                    if (i2 > rect2.top + (overlap / 2) && i2 <= rect2.bottom + (((overlap / 2) + overlap))) {
                        adjacent = true;
                    }
                    aligned = Math.min(rect2.right, bounds.right) - Math.max(other.bounds.left, bounds.left);
                    overlap = Math.min(other.bounds.width(), bounds.width());
                }
                // overlap now holds the smaller cross-axis extent, so aligned must be at least a
                // quarter of it. Example: widths 80 and 100 sharing 30 px pass, since 30 >= 20.
                if (adjacent && overlap > 0 && ((float) aligned) >= ((float) overlap) * 0.25f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when text is non-empty, strictly shorter than label, and all but a few of its
     * characters can be matched one for one against label's characters, counting repeats.
     */
    public static boolean isMostlyContained(String text, String label) {
        if (text.length() == 0 || text.length() >= label.length()) {
            return false;
        }
        HashMap labelCounts = new HashMap();
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            Integer num = (Integer) labelCounts.get(Character.valueOf(c));
            labelCounts.put(Character.valueOf(c), Integer.valueOf((num == null ? 0 : num.intValue()) + 1));
        }
        int missed = 0;
        for (int i2 = 0; i2 < text.length(); i2++) {
            char c2 = text.charAt(i2);
            Integer num2 = (Integer) labelCounts.get(Character.valueOf(c2));
            int available = num2 == null ? 0 : num2.intValue();
            if (available > 0) {
                labelCounts.put(Character.valueOf(c2), Integer.valueOf(available - 1));
            } else {
                missed++;
            }
        }
        // Allowed misses are max(2, 15% of the text length). Example: 20 characters allow 3
        // misses, 8 characters allow 2.
        return missed <= Math.max(2, (int) (text.length() * 0.15f));
    }

    // Collapses runs of dot-like characters into an ellipsis and maps dash-like characters to the long vowel mark.
    public final String normalize(String str) {
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            if (StringUtils.containsChar(this.dotChars, c)) {
                int run = i + 1;
                while (run < str.length() && StringUtils.containsChar(this.dotChars, str.charAt(run))) {
                    run++;
                }
                // Example: two or more dots in a row become one ellipsis character, while a single
                // dot between letters is copied unchanged.
                if (run - i >= 2) {
                    sb.append((char) 8230);
                } else {
                    sb.append(c);
                }
                i = run;
            } else if (StringUtils.containsChar(this.dashChars, c)) {
                sb.append((char) 12540);
                i++;
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Returns one probe for each dirty track plus the release probes queued by dispatch during the
     * latest pass, or EmptyItems.INSTANCE when both are empty.
     */
    public final List snapshotProbes() {
        Iterator it = this.tracks.iterator();
        List list = null;
        while (it.hasNext()) {
            PanelLayout track = (PanelLayout) it.next();
            if (track.dirty) {
                if (list == null) {
                    list = new ArrayList();
                }
                // The last constructor argument is false here, while dispatch passes true for
                // release probes.
                list.add(new QuietHoldProbe(System.identityHashCode(track), track.getHitBounds(), track.horizontalLock, false));
            }
        }
        ArrayList pending = this.pendingEvents;
        if (pending.isEmpty()) {
            if (list == null) {
                return EmptyItems.INSTANCE;
            }
            return list;
        }
        if (list == null) {
            list = new ArrayList();
        }
        list.addAll(pending);
        return list;
    }

    /**
     * Short strings are kept whole with their length, e.g. "hello" gives "hello(5)"; longer ones
     * keep a head of 8 and a tail of 5 around an ellipsis, followed by the full length.
     */
    public static String abbrev(String s) {
        if (s.length() <= 14) {
            return s + "(" + s.length() + ")";
        }
        StringBuilder stringBuilder = new StringBuilder();
        String headOf = StringUtils.headOf(8, s);
        stringBuilder = stringBuilder.append(headOf).append("\u2026");
        String tailOf = StringUtils.tailOf(5, s);
        stringBuilder = stringBuilder.append(tailOf).append("(").append(s.length()).append(")");
        return stringBuilder.toString();
    }

    /**
     * Intersection area of two rectangles, or 0 when they only touch or do not meet. Example:
     * (0,0,10,10) and (5,5,20,20) give 5*5 = 25; the product is taken in long so large boxes do
     * not overflow int.
     */
    public static long overlapArea(Rect a, Rect b) {
        int dw = Math.min(a.right, b.right) - Math.max(a.left, b.left);
        int dh = Math.min(a.bottom, b.bottom) - Math.max(a.top, b.top);
        if (dw > 0) {
            if (dh > 0) {
                return (long) dw * dh;
            }
        }
        return 0;
    }

    /**
     * Sum over every character of the absolute difference in its counts in a and b. Example: "aab"
     * and "abc" differ by 1 for 'a', 0 for 'b' and 1 for 'c', giving 2.
     */
    public static int histogramDistance(String a, String b) {
        Map ca = CountMapBuilder.countOccurrences(new LiteralMatcher(a, 5));
        Map cb = CountMapBuilder.countOccurrences(new LiteralMatcher(b, 6));
        Set keys = ca.keySet();
        int dist = 0;
        Iterator it = SetOps.union(keys, cb.keySet()).iterator();
        while (it.hasNext()) {
            Character ch = (Character) it.next();
            Integer num = (Integer) ca.get(ch);
            int countA = num == null ? 0 : num.intValue();
            Integer num2 = (Integer) cb.get(ch);
            dist += Math.abs(countA - (num2 == null ? 0 : num2.intValue()));
        }
        return dist;
    }
}
