/*
 * Stand-in for appcompat's ActionMenuPresenter.SavedState (package-private there), named only by a
 * branch (kind 7) of the shared creator android.support.v4.media.SharedCreator, which fills c: the id of the
 * sub-menu that was open.
 */
package app.ui.listeners;

public class m_2 {
    public int c;
}
