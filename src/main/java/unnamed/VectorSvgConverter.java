/*
 * Converts an Android vector drawable XML resource into inline SVG markup. getSvgMarkup caches
 * each converted body per resource id under a lock on the shared map, then prefixes an opening svg
 * tag carrying a class attribute. vectorToSvg walks the parser events, emitting a viewBox from the
 * vector tag, a g element per group, a clipPath plus a wrapping g per clip-path, and a path per
 * path via appendPath; it closes g elements as group and vector end tags arrive.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.HashMap;

public abstract class VectorSvgConverter {

    public static final HashMap<Integer, String> cache = new HashMap<>();
    /**
     * Second name for the same map, not a separate cache.
     */
    public static final HashMap<Integer, String> pathCache = cache;

    public static String getSvgMarkup(Resources resources, int vectorResId, String className) {
        String svgContent;
        // Lookup and insert share one lock, so concurrent callers do not convert the same id
        // twice; other callers wait while a conversion runs.
        synchronized (cache) {
            Integer key = vectorResId;
            String cached = (String)cache.get(key);
            if (cached == null) {
                cached = vectorToSvg(resources, vectorResId);
                cache.put(key, cached);
            }

            svgContent = cached;
        }
        // The cached body begins with the viewBox attribute and ends with the closing svg tag, so
        // this yields a whole element; e.g. class icon gives <svg class="icon" viewBox=...>.
        return StringConcat.concat("<svg class=\"", className, "\" ", svgContent);
    }

    public static void appendPath(StringBuilder builder, XmlResourceParser parser) {
        builder.append("<path d=\"");
        String pathData = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData");
        // A missing pathData writes an empty d attribute.
        builder.append(pathData != null ? pathData : "").append('"');
        boolean hasStroke = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "strokeColor") != null;
        boolean hasFill = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "fillColor") != null;
        String fill;
        // Stroke without fill gets fill none; every other case, including neither attribute, fills
        // with currentColor.
        if (!hasFill && hasStroke) {
            fill = " fill=\"none\"";
        } else {
            fill = " fill=\"currentColor\"";
        }

        builder.append(fill);
        // Only the value 1 adds the even-odd rule; anything else keeps the SVG default.
        if (ObjectEquality.areEqual(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "fillType"), "1")) {
            builder.append(" fill-rule=\"evenodd\"");
        }

        if (hasStroke) {
            // Width defaults to 0 when absent; e.g. 1.5 prints as 1.5 and 2.0 as 2.
            builder.append(" stroke=\"currentColor\" stroke-width=\"").append(formatFloat(parser.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "strokeWidth", 0.0F))).append('"');
            String lineCap = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "strokeLineCap");
            // Cap codes 1 and 2 become round and square; any other value emits nothing and leaves
            // the SVG default.
            if (ObjectEquality.areEqual(lineCap, "1")) {
                builder.append(" stroke-linecap=\"round\"");
            } else if (ObjectEquality.areEqual(lineCap, "2")) {
                builder.append(" stroke-linecap=\"square\"");
            }

            String lineJoin = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "strokeLineJoin");
            // Join codes 1 and 2 become round and bevel; other values emit nothing.
            if (ObjectEquality.areEqual(lineJoin, "1")) {
                builder.append(" stroke-linejoin=\"round\"");
            } else if (ObjectEquality.areEqual(lineJoin, "2")) {
                builder.append(" stroke-linejoin=\"bevel\"");
            }
        }

        builder.append("/>");
    }

    public static String vectorToSvg(Resources resources, int resId) {
        StringBuilder sb = new StringBuilder();
        // each entry counts the <g> elements to close when the enclosing group or vector ends
        TaskQueue2 groupStack = new TaskQueue2();
        XmlResourceParser xmlParser = resources.getXml(resId);
        Throwable failure = null;

        try {
            int clipCount = 0;
            String tag;
            // Event codes follow XmlPullParser: 1 is end of document, 2 a start tag, 3 an end tag.
            for(int eventType = xmlParser.getEventType(); eventType != 1; eventType = xmlParser.next()) {
                if (eventType == 2) {
                    tag = xmlParser.getName();
                    if (tag != null) {
                        switch (tag) {
                            case "vector":
                                // Viewport defaults to 24 by 24 when the attributes are absent.
                                float vw = xmlParser.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "viewportWidth", 24.0F);
                                float vh = xmlParser.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "viewportHeight", 24.0F);
                                sb.append("viewBox=\"0 0 ").append(formatFloat(vw)).append(' ').append(formatFloat(vh)).append("\" aria-hidden=\"true\">");
                                // The vector itself opens no g element, so its entry starts at 0.
                                groupStack.addLast(0);
                                continue;
                            case "group":
                                float tx = xmlParser.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "translateX", 0.0F);
                                float ty = xmlParser.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "translateY", 0.0F);
                                sb.append("<g");
                                if (tx != 0.0F || ty != 0.0F) {
                                    sb.append(" transform=\"translate(").append(formatFloat(tx)).append(' ').append(formatFloat(ty)).append(")\"");
                                }

                                sb.append('>');
                                groupStack.addLast(1);
                                continue;
                            case "clip-path":
                                ++clipCount;
                                // Ids join the resource id and a per-document counter; e.g. the
                                // first clip in resource 7 is vd7c0.
                                String clipId = "vd" + resId + "c" + (clipCount - 1);
                                sb.append("<clipPath id=\"").append(clipId).append("\"><path d=\"");
                                String pathData = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData");
                                sb.append(pathData != null ? pathData : "").append("\"/></clipPath><g clip-path=\"url(#").append(clipId).append(")\">");
                                // The clip's wrapping g is charged to the innermost open group or
                                // vector by bumping its count, so it closes with that parent's end
                                // tag; e.g. a group holding two clip-paths reaches 3 and emits
                                // three </g>.
                                groupStack.addLast(((int)groupStack.removeLast()) + 1);
                                continue;
                            case "path":
                                appendPath(sb, xmlParser);
                        }
                    }
                } else if (eventType == 3 && (ObjectEquality.areEqual(xmlParser.getName(), "group") || ObjectEquality.areEqual(xmlParser.getName(), "vector"))) {
                    int count = (int)groupStack.removeLast();

                    for(int i = 0; i < count; ++i) {
                        sb.append("</g>");
                    }
                }
            }
        } catch (Throwable t) {
            failure = t;
            // The failure is kept for the finally block, which hands it to closeFinally along with
            // the parser; it is then rethrown unchanged.
            throw sneakyThrow(t);
        } finally {
            CloseUtils.closeFinally(xmlParser, failure);
        }

        sb.append("</svg>");
        return sb.toString();
    }

    public static String formatFloat(float value) {
        int whole = (int)value;
        String text;
        // Whole values print without a decimal part, e.g. 24.0 gives 24 while 0.5 stays 0.5.
        if ((float)whole == value) {
            text = String.valueOf(whole);
        } else {
            text = String.valueOf(value);
        }

        return text;
    }

    // rethrows without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
