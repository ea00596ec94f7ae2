/*
 * Collects four corner treatments, four corner sizes and four edge treatments in untyped fields,
 * and build() copies them into a new ShapeModel. The int constructor fills all twelve fields only
 * when given 3: rounded corners, absolute sizes of 0, and edges from CoreUtil.createEdgeTreatment.
 * The no-argument constructor and any other value leave every field null. setAllCornerSizes
 * overwrites just the four sizes, so it must run before build for the model to see them.
 */
package app.binding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

import common.CoreUtil;

import shape.ShapeModel;

public final class ShapeAppearanceBuilder {
    
    /**
     * The fields are typed as Object, so a wrong type is caught only when build casts it.
     */
    public Object edgeTop;
    public Object edgeRight;
    public Object edgeBottom;
    public Object edgeLeft;

    public Object cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    public Object cornerSizeTopLeft, cornerSizeTopRight, cornerSizeBottomRight, cornerSizeBottomLeft;

    /**
     * Casts the argument to whichever treatment class it matches and returns nothing; an argument
     * of neither class, null included, falls through both branches.
     */
    public static void checkCornerTreatment(CornerTreatment data) {

        if(data instanceof RoundedCornerTreatment) {
            RoundedCornerTreatment roundCorner = (RoundedCornerTreatment)data;
        }
        else if(data instanceof CutCornerTreatment){
            CutCornerTreatment cutCorner = (CutCornerTreatment)data;
        }
    }

    public final ShapeModel build() {

        // Each field is cast on assignment, so a field holding another type throws
        // ClassCastException here; null fields pass through as null.
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = (CornerTreatment) cornerTopLeft;
        model.topRightCorner = (CornerTreatment) cornerTopRight;
        model.bottomRightCorner = (CornerTreatment) cornerBottomRight;
        model.bottomLeftCorner = (CornerTreatment) cornerBottomLeft;
        model.topLeftCornerSize = (CornerSize) cornerSizeTopLeft;
        model.topRightCornerSize = (CornerSize) cornerSizeTopRight;
        model.bottomRightCornerSize = (CornerSize) cornerSizeBottomRight;
        model.bottomLeftCornerSize = (CornerSize) cornerSizeBottomLeft;
        model.topEdge = (EdgeTreatment) edgeTop;
        model.rightEdge = (EdgeTreatment) edgeRight;
        model.bottomEdge = (EdgeTreatment) edgeBottom;
        model.leftEdge = (EdgeTreatment) edgeLeft;

        return model;
    }

    public ShapeAppearanceBuilder() {}

    /**
     * Example: new ShapeAppearanceBuilder(3) followed by setAllCornerSizes(8f) gives a model with
     * four RoundedCornerTreatments, each with an AbsoluteCornerSize of 8.
     */
    public ShapeAppearanceBuilder(int otherCount) {

        if(otherCount == 3){

            this.cornerTopLeft = new RoundedCornerTreatment();
            this.cornerTopRight = new RoundedCornerTreatment();
            this.cornerBottomRight = new RoundedCornerTreatment();
            this.cornerBottomLeft = new RoundedCornerTreatment();

            this.cornerSizeTopLeft = new AbsoluteCornerSize(0f);
            this.cornerSizeTopRight = new AbsoluteCornerSize(0f);
            this.cornerSizeBottomRight = new AbsoluteCornerSize(0f);
            this.cornerSizeBottomLeft = new AbsoluteCornerSize(0f);

            this.edgeTop = CoreUtil.createEdgeTreatment();
            this.edgeRight = CoreUtil.createEdgeTreatment();
            this.edgeBottom = CoreUtil.createEdgeTreatment();
            this.edgeLeft = CoreUtil.createEdgeTreatment();
        }
    }

    /**
     * Each corner gets its own AbsoluteCornerSize instance with the same radius; corner treatments
     * and edges are left as they are.
     */
    public final void setAllCornerSizes(float cornerRadius) {

        this.cornerSizeTopLeft = new AbsoluteCornerSize(cornerRadius);
        this.cornerSizeTopRight = new AbsoluteCornerSize(cornerRadius);
        this.cornerSizeBottomRight = new AbsoluteCornerSize(cornerRadius);
        this.cornerSizeBottomLeft = new AbsoluteCornerSize(cornerRadius);
    }
}
