package oracle.jdeveloper.tree;

/**
 * A tree node that handles a mouse click on its row; see TreeMouseAdapter.
 */
public interface TreeMouseClickHandler
{
    void handleMouseClick();
}
