package app.binding;

import bytes.ByteArrays;

import common.CoreUtil;

import shape.AbsoluteSize;
import shape.CornerMeasure;
import shape.CutCorner;
import shape.EdgeStyle;
import shape.RoundCorner;
import shape.ShapeModel;

/**
 * Collects corner treatments, corner sizes and edge treatments for a ShapeModel. The fields are
 * typed Object, so a wrong type only fails when build() casts it.
 */
public final class ShapeAppearanceBuilder {
    
    public Object edgeTop;
    public Object edgeRight;
    public Object edgeBottom;
    public Object edgeLeft;

    public Object cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    public Object cornerSizeTopLeft, cornerSizeTopRight, cornerSizeBottomRight, cornerSizeBottomLeft;

    public static void checkCornerTreatment(ByteArrays data) {

        if(data instanceof RoundCorner) {
            RoundCorner roundCorner = (RoundCorner)data;
        }
        else if(data instanceof CutCorner){
            CutCorner cutCorner = (CutCorner)data;
        }
    }

    /**
     * Copies every field into a new model, casting each one. A value of the wrong type throws
     * ClassCastException here. Null fields pass through as null.
     */
    public final ShapeModel build() {

        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = (ByteArrays) cornerTopLeft;
        model.topRightCorner = (ByteArrays) cornerTopRight;
        model.bottomRightCorner = (ByteArrays) cornerBottomRight;
        model.bottomLeftCorner = (ByteArrays) cornerBottomLeft;
        model.topLeftCornerSize = (CornerMeasure) cornerSizeTopLeft;
        model.topRightCornerSize = (CornerMeasure) cornerSizeTopRight;
        model.bottomRightCornerSize = (CornerMeasure) cornerSizeBottomRight;
        model.bottomLeftCornerSize = (CornerMeasure) cornerSizeBottomLeft;
        model.topEdge = (EdgeStyle) edgeTop;
        model.rightEdge = (EdgeStyle) edgeRight;
        model.bottomEdge = (EdgeStyle) edgeBottom;
        model.leftEdge = (EdgeStyle) edgeLeft;

        return model;
    }

    public ShapeAppearanceBuilder() {}

    /**
     * Only otherCount == 3 fills in defaults: round corners, absolute size 0 and default edge
     * treatments. Any other value leaves every field null, so build() yields nulls.
     */
    public ShapeAppearanceBuilder(int otherCount) {

        if(otherCount == 3){

            this.cornerTopLeft = new RoundCorner();
            this.cornerTopRight = new RoundCorner();
            this.cornerBottomRight = new RoundCorner();
            this.cornerBottomLeft = new RoundCorner();

            this.cornerSizeTopLeft = new AbsoluteSize(0f);
            this.cornerSizeTopRight = new AbsoluteSize(0f);
            this.cornerSizeBottomRight = new AbsoluteSize(0f);
            this.cornerSizeBottomLeft = new AbsoluteSize(0f);

            this.edgeTop = CoreUtil.createEdgeTreatment();
            this.edgeRight = CoreUtil.createEdgeTreatment();
            this.edgeBottom = CoreUtil.createEdgeTreatment();
            this.edgeLeft = CoreUtil.createEdgeTreatment();
        }
    }

    /**
     * Gives all four corners the same absolute size. Corner and edge treatments are left
     * untouched.
     */
    public final void setAllCornerSizes(float cornerRadius) {

        this.cornerSizeTopLeft = new AbsoluteSize(cornerRadius);
        this.cornerSizeTopRight = new AbsoluteSize(cornerRadius);
        this.cornerSizeBottomRight = new AbsoluteSize(cornerRadius);
        this.cornerSizeBottomLeft = new AbsoluteSize(cornerRadius);
    }
}
