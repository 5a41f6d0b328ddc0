/*
 * Holds the view's render surface.
 */
package unnamed;

public final class RenderSurfaceHolder {
    public final Object target;

    public RenderSurfaceHolder(Object target) {
        this.target = target;
    }
}
