package oracle.jdevimpl.refactoring;

import java.util.Iterator;

import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;
import oracle.jdeveloper.refactoring.model.URLHandler;

/**
 * The refactoring manager: its registered URL handlers, highest priority first.
 */
public final class RefManagerImpl extends RefactoringManager
{
    private static final RefManagerImpl instance = new RefManagerImpl();

    private RefManagerImpl()
    {
    }

    public static RefManagerImpl getImplInstance()
    {
        return instance;
    }

    public Iterator<URLHandler> getRegisteredUrlHandlers()
    {
        return urlHandlers();
    }

    /**
     * Tells the steps of a search to the refactoring listeners; this code base registers none.
     */
    public void fireRefEvent(RefactoringEvent event)
    {
    }
}
