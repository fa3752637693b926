package oracle.jdeveloper.compiler;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ojc.interfaces.Storage;

/**
 * Messages of the compiler log pages.
 */
public final class IdeLog
{
    /**
     * Kind of a message that stands for a whole file rather than a place in it.
     */
    public static final int FILE_KIND = 5;

    private IdeLog()
    {
    }

    /**
     * One message about a place in a file: its workspace, project and storage, its text, a code,
     * and its line and column (1-based line, 0-based column).
     */
    public static class Message
    {
        private final Workspace workspace;
        private final Project project;
        private final Storage storage;
        private final String message;
        private final int code;
        private final int line;
        private final int column;
        private final int kind;

        public Message(Workspace workspace, Project project, Storage storage, String message,
                       int code, int line, int column)
        {
            this(workspace, project, storage, message, code, line, column, 0);
        }

        public Message(Workspace workspace, Project project, Storage storage, String message,
                       int code, int line, int column, int kind)
        {
            this.workspace = workspace;
            this.project = project;
            this.storage = storage;
            this.message = message;
            this.code = code;
            this.line = line;
            this.column = column;
            this.kind = kind;
        }

        public String getMessage()
        {
            return message;
        }

        public Workspace getWorkspace()
        {
            return workspace;
        }

        public Project getProject()
        {
            return project;
        }

        public Storage getStorage()
        {
            return storage;
        }

        public int getCode()
        {
            return code;
        }

        public int getLine()
        {
            return line;
        }

        public int getColumn()
        {
            return column;
        }

        public int getKind()
        {
            return kind;
        }

        /**
         * The URL of the file: the node's for a node storage, else one made from the storage path.
         */
        public URL getURL()
        {
            if (storage instanceof IdeStorage)
                return ((IdeStorage) storage).getNode().getURL();
            return (storage != null) ? URLFactory.newFileURL(storage.getPath()) : null;
        }
    }
}
