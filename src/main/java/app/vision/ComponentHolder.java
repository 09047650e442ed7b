/*
 * Copies the four component references out of a ComponentBuilder into final fields, casting each
 * to its handle type; a non-null builder field of another type makes the constructor throw
 * ClassCastException.
 */
package app.vision;

import p2.ComponentBuilder;

public final class ComponentHolder {

    public final ModelHandle model;

    public final TrackerHandle tracker;

    public final LandmarkHandle landmark;

    public final ClassifierHandle classifier;

    public ComponentHolder(ComponentBuilder componentBuilder) {
        this.model = (ModelHandle) componentBuilder.model;
        this.tracker = (TrackerHandle) componentBuilder.tracker;
        this.landmark = (LandmarkHandle) componentBuilder.landmark;
        this.classifier = (ClassifierHandle) componentBuilder.classifier;
    }
}
