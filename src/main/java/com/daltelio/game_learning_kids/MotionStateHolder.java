/*
 * Holds the twelve parts of a shape appearance as mutable fields: four corner treatments, four
 * corner sizes and four edges. snapshot() turns the fields into a new ShapeAppearanceModel. The
 * holder can start filled with defaults, start all null, or be seeded from an existing model, and
 * callers may reassign any field before taking a snapshot. The fields are typed Object, so nothing
 * here checks what is stored in them.
 */
package com.daltelio.game_learning_kids;

public final class MotionStateHolder {
    public Object topRightEdge;
    public Object bottomRightEdge;
    public Object bottomLeftEdge;
    public Object topRightSize;
    public Object bottomLeftCorner;
    public Object bottomRightSize;
    public Object bottomLeftSize;
    public Object topRightCorner;
    public Object topLeftSize;
    public Object topLeftEdge;
    public Object bottomRightCorner;
    public Object topLeftCorner;

    /**
     * Only the value 1 fills the fields with defaults: rounded corners of size 0 and default
     * edges. Any other value returns at once and leaves all twelve fields null.
     */
    public MotionStateHolder(int i) {
        if (i != 1) {
            return;
        }

        this.topLeftCorner = new RoundedCornerPathBuilder();
        this.topRightCorner = new RoundedCornerPathBuilder();
        this.bottomRightCorner = new RoundedCornerPathBuilder();
        this.bottomLeftCorner = new RoundedCornerPathBuilder();
        this.topLeftSize = new AbsoluteCornerSize(0.0f);
        this.topRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftSize = new AbsoluteCornerSize(0.0f);
        this.topLeftEdge = AppUtils.createDefault();
        this.topRightEdge = AppUtils.createDefault();
        this.bottomRightEdge = AppUtils.createDefault();
        this.bottomLeftEdge = AppUtils.createDefault();
    }

    /**
     * Assigns the same defaults as the int constructor, then overwrites every one of them with the
     * model's values. The holder therefore mirrors the model field by field, and it shares the
     * model's object references rather than holding copies.
     */
    public MotionStateHolder(ShapeAppearanceModel shapeAppearanceModel) {
        this.topLeftCorner = new RoundedCornerPathBuilder();
        this.topRightCorner = new RoundedCornerPathBuilder();
        this.bottomRightCorner = new RoundedCornerPathBuilder();
        this.bottomLeftCorner = new RoundedCornerPathBuilder();
        this.topLeftSize = new AbsoluteCornerSize(0.0f);
        this.topRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftSize = new AbsoluteCornerSize(0.0f);
        this.topLeftEdge = AppUtils.createDefault();
        this.topRightEdge = AppUtils.createDefault();
        this.bottomRightEdge = AppUtils.createDefault();
        this.bottomLeftEdge = AppUtils.createDefault();
        this.topLeftCorner = shapeAppearanceModel.topLeftCorner;
        this.topRightCorner = shapeAppearanceModel.topRightCorner;
        this.bottomRightCorner = shapeAppearanceModel.bottomRightCorner;
        this.bottomLeftCorner = shapeAppearanceModel.bottomLeftCorner;
        this.topLeftSize = shapeAppearanceModel.topLeftCornerSize;
        this.topRightSize = shapeAppearanceModel.topRightCornerSize;
        this.bottomRightSize = shapeAppearanceModel.bottomRightCornerSize;
        this.bottomLeftSize = shapeAppearanceModel.bottomLeftCornerSize;
        this.topLeftEdge = shapeAppearanceModel.topLeftEdge;
        this.topRightEdge = shapeAppearanceModel.topRightEdge;
        this.bottomRightEdge = shapeAppearanceModel.bottomRightEdge;
        this.bottomLeftEdge = shapeAppearanceModel.bottomLeftEdge;
    }

    // Only performs the type checks; the casts are not used further.
    public static void checkShapeType(TypeUtils typeUtils) {
        if (typeUtils instanceof RoundedCornerPathBuilder) {
            RoundedCornerPathBuilder roundedCornerPathBuilder = (RoundedCornerPathBuilder) typeUtils;
        } else if (typeUtils instanceof ArcPathFunction) {
            ArcPathFunction arcPathFunction = (ArcPathFunction) typeUtils;
        }
    }

    /**
     * Each call builds a new ShapeAppearanceModel from this holder, so the holder can be changed
     * and snapshotted again without touching models made earlier.
     */
    public final ShapeAppearanceModel snapshot() {
        return new ShapeAppearanceModel(this);
    }
}
