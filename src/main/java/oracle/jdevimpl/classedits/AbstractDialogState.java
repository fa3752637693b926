package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import oracle.ide.Context;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.vcs.VCSManager;
import oracle.ide.vcs.VCSTask;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceVariable;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.java.explorer.FieldElement;
import oracle.jdevimpl.java.util.CodeGenUtil;
import oracle.jdevimpl.java.util.ElementFinder;

/*
 *  oracle.jdevimpl.classedits.AbstractDialogState
 *
 *  Base class for code generation dialog states.
 */
abstract class AbstractDialogState {
    /**
     *  Creates an uninitialized state; see initializeState(Context).
     */
    public AbstractDialogState() {
        super();
    }
    
    /**
     *  This method is called to inform the state object that
     *  state initialization should be attempted.  It fails for interfaces
     *  and otherwise delegates the actual initialization to postInitialize().
     * 
     *  @param context    Context supplied by the IDE.  Hosts the current 
     *                    state of the IDE.
     *  @exception oracle.jdevimpl.classedits.AbstractDialogState.InitializationException
     *                    Thrown if the state cannot be initialized.
     *  @see              #postInitialize
     *  @see              #buildFieldList(boolean)
     */
    protected final void initializeState(Context context) throws InitializationException {
        // Set the context first, because getOwningClass resolves the class from it. The owning
        // class is cached on first lookup, so calling this again with another context keeps the
        // first class unless dispose() ran in between.
        _context = context;
        
        SourceClass srcClass = getOwningClass();
        
        // A missing owning class and interfaces are rejected here, so postInitialize never runs for them.
        if (srcClass == null || srcClass.isInterface())
            throw new InitializationException(ClassEditsArb.getString(18));
         
        postInitialize();
    }
    
    /**
     *  Called by initializeState(Context) once the context is set; it provides 
     *  a post-initialization state initialization hook.
     *
     *  @exception oracle.jdevimpl.classedits.AbstractDialogState.InitializationException
     *                     Thrown if the state cannot be initialized.
     */
    protected abstract void postInitialize() throws InitializationException;
    
    /**
     *  Deletes all information held by this object.  This is generally called after the 
     *  dialog using this state is closed.
     */
    void dispose() {
        // _initializedSelectedField is reset, so after dispose getSelectedField looks again
        // for the next context. _accessMod becomes null rather than PRIVATE.
        _context = null;
        _initializedSelectedField = false;
        _manager = null;
        _sourceFile = null;
        _owningClass = null;
        _accessMod = null;
        _selectedField = null;
        
        if (_fields != null) {
            // getFields hands out this same list, so clearing it also empties any list a caller
            // still holds.
            _fields.clear();
            _fields = null;
        }
    }

    /**
     * Replaces any earlier list. Fails when no fields are found, counting nested classes only if
     * includeInnerClasses is true.
     */
    protected void buildFieldList(boolean includeInnerClasses) throws InitializationException {
        // We want all the fields, including both static and instance ones.
        _fields = new ArrayList<JavaField>();

        addAllFields(getOwningClass(), _fields, includeInnerClasses);
        
        if (_fields.size() == 0)
            throw new InitializationException(ClassEditsArb.getString(16));
    }

    
    /**
     *  Calls CodeGenUtil.getParameterName(String, Set<String>) with an empty
     *  set.
     * 
     *  See the other overload of this method for more information about the 
     *  behavior of this method.
     *  @see #getParameterName(String, Set)
     */
    protected String getParameterName(String originalName) {
        // The empty set means the name does not have to avoid any earlier identifiers.
        return getParameterName(originalName, Collections.EMPTY_SET);
    }

    /**
     *  Calls CodeGenUtil.getParameterName(String, Set<String>).  
     *  See the method javadoc of that method for more information.
     *  @see oracle.jdevimpl.java.util.CodeGenUtil#getParameterName(String, Set)
     */
    protected String getParameterName(String originalName, Set<String> previousId) {
        return CodeGenUtil.getParameterName( originalName, previousId );
    }

    
    /**
     *  Calls CodeGenUtil.getFieldName(String, SourceClass).  
     *  See the method javadoc of that method for more information.
     *  @see oracle.jdevimpl.java.util.CodeGenUtil#getFieldName(String, SourceClass)
     */
    protected String getFieldName(String originalName) {
        return CodeGenUtil.getFieldName(originalName, getOwningClass());
    }
    
    /**
     *  Calls CodeGenUtil.getStaticFieldName(String, SourceClass).  
     *  See the method javadoc of that method for more information.
     *  @see oracle.jdevimpl.java.util.CodeGenUtil#getStaticFieldName(String, SourceClass)
     */
    protected String getStaticFieldName(String originalName) {
        return CodeGenUtil.getStaticFieldName(originalName, getOwningClass());
    }
    
    /**
     *  Calls CodeGenUtil.getLocalVariableName(String, SourceClass, Set<String>).  
     *  See the method javadoc of that method for more information.
     *  @see oracle.jdevimpl.java.util.CodeGenUtil#getLocalVariableName(String, SourceClass, Set<String>)
     */
    protected String getLocalVariableName(String originalName) {
        // The name is checked against no earlier local names.
        return CodeGenUtil.getLocalVariableName(originalName, getOwningClass(), Collections.EMPTY_SET);
    }
    
    protected SourceFile getSourceFile() {
        // Cached after the first call and derived from the owning class, so a context with an
        // owning class is needed.
        if (_sourceFile == null) {
            _sourceFile = getOwningClass().getOwningSourceFile();
        }
        
        return _sourceFile;
    }
    
    protected Context getContext() {
        return _context;
    }
    
    protected Project getProject() {
        return getContext().getProject();
    }
    
    /**
     * Cached from the project of the context current at the first call.
     */
    protected JavaManager getJavaManager() {
        if (_manager == null) {
            _manager = JavaManager.getJavaManager(getProject());
        }
        
        return _manager;
    }
    
    /**
     * A null lookup result is not cached, so the lookup repeats on each call until it finds a
     * class.
     */
    protected SourceClass getOwningClass() {
        if (_owningClass == null) {
            _owningClass = ElementFinder.getOwningClassFromContext(getContext());
        }
        
        return _owningClass;
    }
    
    /**
     * Reuses the file's open transaction if there is one; otherwise a new one is begun. Callers on
     * the same file therefore share one transaction.
     */
    protected SourceTransaction getSourceTransaction() {
        SourceTransaction trans = getSourceFile().getTransaction();
        if (trans == null) {
            trans = getSourceFile().beginTransaction();
        }
        
        return trans;
    }
    
    protected SourceFactory getFactory() {
        return getSourceFile().getFactory();
    }
    
    /**
     *  @see #getAccessModifier
     *  @param accessMod    -- The access modifier of a field.
     */
    protected void setAccessModifier(AccessModifierEnum accessMod) {
        _accessMod = accessMod;
    }
    
    /**
     *  Sets a default access modifier for the field.
     *  Setting this to private is recommended but is not enforced. Clients
     *  can set it to other values if they feel it will be clearer to the
     *  user.
     * 
     *  @param accessMod -- An integer value representing the access modifier of a field.
     *  @see Modifier
     */
    protected void setAccessModifier(int accessMod) {
        // Only a single access flag matches. A combined mask such as PUBLIC|STATIC (1 + 8 = 9)
        // falls through to DEFAULT.
        switch(accessMod) {
            case Modifier.PUBLIC:
                setAccessModifier(AccessModifierEnum.PUBLIC);
            break;
            case Modifier.PRIVATE:
                setAccessModifier(AccessModifierEnum.PRIVATE);
            break;
            case Modifier.PROTECTED:
                setAccessModifier(AccessModifierEnum.PROTECTED);
            break;
            // A value of 0 also lands here.
            default: // package-private access
                setAccessModifier(AccessModifierEnum.DEFAULT);
        }
    }
    
    /**
     *  Returns the access modifier value for this state object.
     */
    protected AccessModifierEnum getAccessModifier() {
        // PRIVATE until a setter runs; null after dispose().
        return _accessMod;
    }
    
    /**
     *  Returns the list of fields in the owning class of the source file. The returned list
     *  includes fields of the current class and, if requested when building the list,
     *  of its inner classes.
     *
     *  If the field list was not built, an empty list is returned rather than null.
     *
     *  @see #getSelectedField() 
     */
    protected List<JavaField> getFields() {
        // Returns the stored list itself, not a copy. If the list was never built, an immutable
        // empty list is returned.
        if (_fields != null) {
            return _fields;
        }
        
        return Collections.emptyList();
    }
    
    /**
     *  Returns the name of the field given to the context.
     *  Null is returned if no field was selected.
     */
    protected String getSelectedField() {
        // force a cache initialize
        if (_initializedSelectedField == false) {
            // no longer calculated again
            _initializedSelectedField = true;
            // Resolved only once. A null result is remembered too, so later calls never look
            // again.
            SourceElement elementAt;
            
            Element element = _context.getElement();
            // Explorer field nodes carry the field name directly.
            if (element instanceof oracle.jdevimpl.java.explorer.FieldElement) {
                _selectedField = ((FieldElement)element).getSymbolName();
            }
            else {
                // For other elements, the data is searched for a parse-tree element.
                Object srcElement = element.getData();
                // Walk up from the selected source element to find the field.
                if (srcElement instanceof SourceElement) {
                    
                    elementAt = (SourceElement)srcElement;
                          
                    // symbol kind 10 is a field variable, 9 a field declaration
                    while( (elementAt != null) && 
                            (elementAt.getSymbolKind() != 10) ) 
                    {
                        // A declaration such as "int a, b;" resolves to its first variable, a.
                        if (elementAt.getSymbolKind() == 9) {
                            // If possible pick the first field
                            List vars = ((SourceFieldDeclaration)elementAt).getVariables();
                            if (vars.size() > 0) {
                                elementAt = (SourceVariable)vars.get(0);
                            } else {
                                // the declaration has no field variables
                                break;
                            }
                        } else {
                            // Search up the hierarchy looking for a possible reference to the selected
                            // field.
                            elementAt = elementAt.getParent();
                        }
                    }
                    
                    
                    // A walk that ran out of parents (null), or that stopped at a declaration with
                    // no variables, leaves no field selected.
                    if (elementAt instanceof SourceFieldVariable) {
                        SourceFieldVariable sourceFieldVariable = (SourceFieldVariable)elementAt;
                        
                        _selectedField = sourceFieldVariable.getName();
                        
                    }
                } 
            }
        }
        
        return _selectedField;
    }
        
    /**
     * Writable nodes pass straight through. Read-only ones go through the version-control checkout
     * UI, and this thread waits on the Future until it finishes.
     */
    protected boolean checkoutNode() {
        Node node = _context.getNode();
        
        if (!node.isReadOnly()) {
            return true;
        }
        
        try {
            final URL[] urls = new URL[] { node.getURL() };
            VCSTask vcsTask = new VCSTask(urls) {};
            Future result = VCSManager.getVCSManager().checkOutUsingUI(vcsTask);
            
            // A null result fails unboxing and lands in the general catch, so it counts as not
            // checked out.
            return (Boolean) result.get();
        } 
        // The user may have selected Cancel in the checkout dialog.
        catch (CancellationException ce) {
            // Cancelling returns false quietly, with no stack trace.
            return false;
        }
        // Any other failure means the node was not checked out.
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A null holder is ignored. The selection spans the name, so a name from offset 120 to 127
     * gives length 7.
     */
    protected void navigateTo(SourceHasName nameHolder) {
        if (nameHolder == null) {
            return;
        }
        
        try {
            SourceName name = nameHolder.getNameElement();
            // Set the caret and selection range to the element's name.
            int offset = name.getStartOffset();
            int length = name.getEndOffset() - offset;
            
            
            NavigationManager mgr = NavigationManager.getNavigationManager();
            
            OffsetNavigationPoint dest = new OffsetNavigationPoint(_context, offset, length);
            if (mgr != null) {
                mgr.navigateTo(dest, true);
            }
            else {
                dest.navigate();
            }
        }
        catch (Exception e) {
            // Failures are only printed, and the dialog carries on.
            e.printStackTrace();
        }
    }
            
    /**
     * Despite the parameter name, this recurses into declared (nested) classes to any depth. Each
     * class's own fields come before those of its nested classes.
     */
    private void addAllFields(SourceClass srcClass, List<JavaField> list, boolean fieldsFromSubclasses) {
        list.addAll(srcClass.getDeclaredFields());
                
        if (!fieldsFromSubclasses) {
            return;
        }
        
        Iterator iterator = srcClass.getDeclaredClasses().iterator();
        
        while (iterator.hasNext()) {
            addAllFields((SourceClass) iterator.next(), list, fieldsFromSubclasses);
        }
    }
    
    /**
     *  Thrown by generate() if the state of the current object is not 
     *  ready to generate the specified source.
     *  @see #generate
     */
    protected class GenerationException extends Exception {
        /**
         *  @param message describes why generation failed
         */
        GenerationException(String message) {
            super(message);
        }
    }
    
    /**
     *  This is thrown when the state fails to set itself up, for example
     *  by initializeState(Context) or postInitialize().
     *  @see #postInitialize()
     */
    protected class InitializationException extends Exception {
        /**
         *  @param message describes why initialization failed
         */
        InitializationException(String message) {
            super(message);
        }
    }
    
    /**
     *  Actually generates the source 
     *  based on information in this object.  It is recommended
     *  (though not required) that thrown Exceptions include a message
     *  describing why generation failed so that the dialog can display an
     *  appropriate error to the user.
     * 
     *  Useful helpers here include the following:
     *  
     *    checkoutNode() - checks out a read-only node through version control.
     *    getSourceTransaction()  - gets the source transaction
     * 
     *  @see #checkoutNode()
     *  @see #getSourceTransaction()
     *  @see oracle.javatools.parser.java.v2.model.SourceFactory
     */
    abstract void generate() throws GenerationException;
    
    
    // The context supplied by the IDE
    private Context _context; 
    
    // The java manager of the project.
    private JavaManager _manager;
    
    // The source file.  This is useful for things like code generation and navigation.
    private SourceFile _sourceFile; 
    
    // The owning class of the source file.
    private SourceClass _owningClass;
    
    // Fields of the owning class and, optionally, its inner classes.
    private List<JavaField> _fields;
    
    // Calculated value of the selected field, calculated on demand
    private String _selectedField;
    
    // Indicates if the selected field was already resolved.
    private boolean _initializedSelectedField;
    
    // Represents the access modifier of a field. Generators can query this when generating 
    // getter/setters or "fields".
    private AccessModifierEnum _accessMod = AccessModifierEnum.PRIVATE;    
}
