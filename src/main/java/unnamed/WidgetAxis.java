/*
 * Sizes and positions one axis of the h80 owner by linking jg0 nodes and resolving a size and two
 * positions from targets that are already resolved. The static helpers map an s70 anchor's target
 * to a node of the target owner's d run (axis 0) or e run (axis 1). connectAnchors and
 * addDependency record each edge on both of its nodes. resolveBetweenAnchors acts only after both
 * target nodes are resolved: it first sizes the run by behavior, then places start and end by
 * bias. Subclasses supply reset, isComplete, update and resolve.
 */
package unnamed;

public abstract class WidgetAxis implements gg0 {
   public final pj0 dimension = new pj0(this);
   public int groupIndex;
   public kx2 runGroup;
   public h80 widget;
   public int orientation;
   public boolean resolved;
   /**
    * Selects how the size is computed: 0 fills the available space, 1 caps dimension.m at that
    * space, 2 takes a percentage of the parent, and 3 follows the other axis by ratio.
    */
   public int behavior;
   public final jg0 startAnchor;
   public final jg0 endAnchor;
   /**
    * Only state 3 lets resolveBetweenAnchors compute the size.
    */
   public int resolutionState;

   public WidgetAxis(h80 widget) {
      this.groupIndex = 0;
      this.resolved = false;
      this.startAnchor = new jg0(this);
      this.endAnchor = new jg0(this);
      this.orientation = 1;
      this.widget = widget;
   }

   /**
    * Adds target to node.l and node to target.k, and stores the margin in node.f.
    */
   public static void connectAnchors(jg0 node, jg0 target, int margin) {
      node.l.add(target);
      node.f = margin;
      target.k.add(node);
   }

   /**
    * The target's zero-based type picks the node: 1 and 3 give the start and end of the axis-0
    * run, 2 and 4 those of the axis-1 run, and 5 the axis-1 run's k node. No target, or any other
    * type, gives null.
    */
   public static jg0 findTargetAnchor(s70 anchor) {
      s70 target = anchor.f;
      if(target != null) {
         h80 owner = target.d;
         switch(SessionStateNames.toZeroBased(target.e)) {
         case 1:
            return owner.d.startAnchor;
         case 2:
            return owner.e.startAnchor;
         case 3:
            return owner.d.endAnchor;
         case 4:
            return owner.e.endAnchor;
         case 5:
            return owner.e.k;
         }
      }

      return null;
   }

   /**
    * Like findTargetAnchor, except that the run is chosen by axis; types 1 and 2 map to its start,
    * 3 and 4 to its end, and type 5 or any other gives null.
    */
   public static jg0 findTargetAnchorForAxis(s70 anchor, int axis) {
      s70 target = anchor.f;
      if(target != null) {
         h80 owner = target.d;
         WidgetAxis run;
         if(axis == 0) {
            run = owner.d;
         } else {
            run = owner.e;
         }

         switch(SessionStateNames.toZeroBased(target.e)) {
         case 1:
         case 2:
            return run.startAnchor;
         case 3:
         case 4:
            return run.endAnchor;
         }
      }

      return null;
   }

   /**
    * Links node to target and to this run's dimension, storing the multiplier in node.h and
    * dimensionNode in node.i; target and dimensionNode each record node in their k lists.
    */
   public final void addDependency(jg0 node, jg0 target, int multiplier, pj0 dimensionNode) {
      node.l.add(target);
      node.l.add(this.dimension);
      node.h = multiplier;
      node.i = dimensionNode;
      target.k.add(node);
      dimensionNode.k.add(node);
   }

   /**
    * Applies the owner's limits for the axis, u and v for axis 0 and x and y for axis 1. The
    * result is max(lower, size), but when the upper limit is positive it is min(upper, size)
    * instead. With size 50, lower 80 and upper 0 the result is 80; with upper 40 it is 40.
    */
   public final int clampToBounds(int size, int axis) {
      h80 owner = this.widget;
      if(axis == 0) {
         int maxSize = owner.v;
         int limited = Math.max(owner.u, size);
         if(maxSize > 0) {
            limited = Math.min(maxSize, size);
         }

         if(limited != size) {
            return limited;
         }
      } else {
         int maxSize = owner.y;
         int limited = Math.max(owner.x, size);
         if(maxSize > 0) {
            limited = Math.min(maxSize, size);
         }

         if(limited != size) {
            return limited;
         }
      }

      return size;
   }

   /**
    * Stays zero until dimension.j is set.
    */
   public long getResolvedValue() {
      return this.dimension.j ? (long)this.dimension.g : 0L;
   }

   public abstract void reset();

   public abstract boolean isComplete();

   /**
    * Returns without change unless both target nodes have j set. The start position adds the start
    * margin and the end position subtracts the end margin: targets at 0 and 200 with margins of 10
    * each give start 10, end 190 and 180 available.
    */
   public final void resolveBetweenAnchors(s70 startAnchor, s70 endAnchor, int axis) {
      jg0 startTarget = findTargetAnchor(startAnchor);
      jg0 endTarget = findTargetAnchor(endAnchor);
      if(startTarget.j && endTarget.j) {
         int startPosition = startAnchor.d() + startTarget.g;
         int endPosition = endTarget.g - endAnchor.d();
         int available = endPosition - startPosition;
         pj0 dimension = this.dimension;
         // The size is computed only when it is unresolved and the resolution state is 3;
         // otherwise the method goes straight to placement.
         if(!dimension.j && this.resolutionState == 3) {
            int behavior = this.behavior;
            if(behavior != 0) {
               if(behavior != 1) {
                  if(behavior != 2) {
                     if(behavior == 3) {
                        h80 owner = this.widget;
                        WidgetAxis horizontal = owner.d;
                        WidgetAxis vertical;
                        // When both axes use ratio sizing, neither can lead, so no size is set
                        // here.
                        if(horizontal.resolutionState != 3 || horizontal.behavior != 3 || (vertical = owner.e).resolutionState != 3 || vertical.behavior != 3) {
                           // Size from the other axis through the dimension ratio.
                           jg0 otherDimension = (axis == 0 ? owner.e : horizontal).dimension;
                           if(otherDimension.j) {
                              float ratio = owner.V;
                              int otherSize = otherDimension.g;
                              // With ratio 2 and other size 100, axis 1 gives (int)(100 / 2 + 0.5)
                              // = 50 and axis 0 gives (int)(2 * 100 + 0.5) = 200.
                              dimension.d(axis == 1 ? (int)(otherSize / ratio + 0.5F) : (int)(ratio * otherSize + 0.5F));
                           }
                        }
                     }
                  } else {
                     // Size as a percentage of the parent.
                     h80 owner = this.widget;
                     h80 parent = owner.S;
                     if(parent != null) {
                        jg0 parentDimension = (axis == 0 ? parent.d : parent.e).dimension;
                        if(parentDimension.j) {
                           float percent = axis == 0 ? owner.w : owner.z;
                           // Rounds half up: a parent of 300 at 0.25 gives 75 before clamping.
                           dimension.d(this.clampToBounds((int)(parentDimension.g * percent + 0.5F), axis));
                        }
                     }
                  }
               } else {
                  // The configured size, clamped, but never larger than the space between the
                  // anchors.
                  dimension.d(Math.min(this.clampToBounds(dimension.m, axis), available));
               }
            } else {
               dimension.d(this.clampToBounds(available, axis));
            }
         }

         if(dimension.j) {
            int size = dimension.g;
            jg0 end = this.endAnchor;
            jg0 start = this.startAnchor;
            // A size that fills the space pins both ends to the anchor positions.
            if(size == available) {
               start.d(startPosition);
               end.d(endPosition);
               return;
            }

            h80 owner = this.widget;
            float bias = axis == 0 ? owner.c0 : owner.d0;
            // When both sides target one node, the run is centered on it and margins and bias are
            // dropped.
            if(startTarget == endTarget) {
               startPosition = startTarget.g;
               endPosition = endTarget.g;
               bias = 0.5F;
            }

            // Leftover space is split by bias: start 0, end 100, size 60 and bias 0.5 give
            // (int)(40 * 0.5 + 0.5) = 20 for start and 80 for end.
            start.d((int)((endPosition - startPosition - size) * bias + (startPosition + 0.5F)));
            end.d(start.g + dimension.g);
         }
      }
   }

   public abstract void update();

   public abstract void resolve();
}
