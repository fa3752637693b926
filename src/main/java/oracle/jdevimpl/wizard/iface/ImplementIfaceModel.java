package oracle.jdevimpl.wizard.iface;

import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.OffsetNavigationPoint;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.navigation.NavigationManager;
import oracle.ide.net.URLFileSystem;
import oracle.ide.vcs.VCSManager;
import oracle.ide.vcs.VCSTask;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.dialogs.ClassPackageBrowserFilterV2;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.java.util.CodeGenUtil;
import oracle.jdevimpl.java.util.ElementFinder;
import oracle.jdevimpl.resource.WizardsArb;

public class ImplementIfaceModel implements BaliWizardState,
                                             ClassPackageBrowserFilterV2
{
  private URL _url;
  private JavaManager _mgr;
  private Context _context;
  /**
   * Holds resolved JavaClass objects; getInterfaceList maps them back to names.
   */
  private ArrayList _ifaceList = new ArrayList();

  public ImplementIfaceModel( Context context )
  {
    _context = context;
    JavaSourceNode node = getJavaNode();
    // a missing node is reported later by validate()
    _url = node != null ? node.getURL() : null;
    _mgr = JavaManager.getJavaManager( context.getProject() );
  }

  ComboBoxModel getClassList()
  {
    loadData();
    return _clsList;
  }

  boolean isCopyJavadoc()
  {
    return _copyJavadoc;
  }

  public void setCopyJavadoc(boolean copy)
  {
    _copyJavadoc = copy;
  }

  JavaManager getJavaManager()
  {
    return _mgr;
  }

  String[] getInterfaceList()
  {
    String[] list = new String[_ifaceList.size()];
    for( int i = 0; i < list.length; i++ )
    {
      JavaClass iface = (JavaClass)_ifaceList.get( i );
      list[i] = iface.getQualifiedName();
    }

    return list;
  }

  void setInterfaceList( String[] list )
  {
    _ifaceList.clear();

    if( list != null )
    {
      for( int i = 0; i < list.length; i++ )
      {
        JavaClass cls = _mgr.getClass( list[i] );
        if( cls != null )
          _ifaceList.add( cls );
      }
    }
  }

  public void commitWizardState()
  {
    // Checkout comes first so no edit touches a read-only file. A refused or failed checkout ends
    // the commit with no changes.
    if( !maybeCheckoutFile() )
    {
      return;
    }

    // loadData also sets _pkg, which findClass needs even if the panel never asked for the class
    // list.
    loadData();
    SourceFile file = _mgr.getSourceFile( _url );
    String cName = _clsList.getSelectedItem().toString();
    JavaClass implClass = findClass( file, cName );
    // Only a class with a source element can be edited; otherwise nothing changes.
    if( implClass == null || implClass.getSourceElement() == null )
    {
      return;
    }

    SourceMethod method = null;
    SourceClass implSourceClass = (SourceClass)implClass.getSourceElement();

    // An open transaction is reused so these edits join it; otherwise a new one is started here.
    SourceTransaction transaction = file.getTransaction();
    if( transaction == null )
    {
      transaction = file.beginTransaction();
    }

    try
    {
      Iterator interfaces = _ifaceList.iterator();
      while( interfaces.hasNext() )
      {
        JavaClass iface = (JavaClass)interfaces.next();

        JavaType ifaceType = iface.getResolvedType();
        String qName = ifaceType.getQualifiedName();
        SourceUtils.addSuperInterface( implSourceClass, qName );

        // An interface target only gets the new super interface, with no method stubs.
        if( !implClass.isInterface() )
        {
          Collection<JavaMethod> collection = getUnimplementedInterfaceMethods(iface);
          Iterator methods = collection.iterator();
          while( methods.hasNext() )
          {
            JavaMethod unimplemented = (JavaMethod)methods.next();
            // the class might already declare the method being implemented
            JavaMethod fromClass = CommonUtilities
                       .getDeclaredMethod( implClass,
                                           unimplemented.getName(),
                                           unimplemented.getParameterTypes() );

            // Methods the class already declares or inherits an implementation of, with the same
            // name and parameter types, are skipped, so running the wizard again adds no duplicates.
            if (fromClass == null && !inheritsImplementation(implClass, unimplemented)) {
              int modifiers = unimplemented.getModifiers();
  
              SourceMethod srcMethod =
                CodeGenUtil.implementMethod( unimplemented,
                                             implSourceClass,
                                             modifiers,
                                             _copyJavadoc );

              // Only the first generated method is kept, as the target for navigation after the
              // commit.
              if( method == null )
              {
                method = srcMethod;
              }
            }
          }
        }
      }

      String transactionName = WizardsArb.getString( 164 );
      getJavaManager().commitTransaction( transaction,
                                          new TransactionDescriptor( transactionName ) );
      // Clearing the reference marks a successful commit so the finally block leaves it alone. Any
      // exception before this point aborts every edit made in this run.
      transaction = null;
    }
    finally
    {
      if( transaction != null )
      {
        transaction.abort();
        transaction = null;
      }
    }

    if( method != null )
    {
      int startOffset = -1;
      int endOffset = -1;
      // The method is looked up again on implClass after the commit, and offsets are read from
      // that result. If nothing is found, both offsets stay -1 and the point has length 0.
      JavaMethod javaMethod = implClass.getDeclaredMethod( method.getName(),
                                                           method.getParameterTypes() );
      if( javaMethod != null )
      {
        // select the method name only, if available
        SourceMethod srcMethod = (SourceMethod)javaMethod.getSourceElement();
        SourceName sourceName = srcMethod == null ? null : srcMethod.getNameElement();
        if( sourceName != null )
        {
          startOffset = sourceName.getStartOffset();
          endOffset = sourceName.getEndOffset();
        }
        else if( srcMethod != null )
        {
          startOffset = srcMethod.getStartOffset();
          endOffset = srcMethod.getEndOffset();
        }
      }

      // Navigate to newly implemented method
      NavigationManager mgr = NavigationManager.getNavigationManager();
      OffsetNavigationPoint point =
              new OffsetNavigationPoint( _context, startOffset, endOffset - startOffset );
      try
      {
        if( mgr != null )
          mgr.navigateTo( point, true );
        else
          point.navigate();
      }
      catch( Exception e )
      {
        // A navigation failure is only printed; the edits are already committed.
        e.printStackTrace();
      }
    }
  }

  /** True when the class inherits a non-abstract method with m's name and erased parameter types. */
  private static boolean inheritsImplementation( JavaClass cls, JavaMethod m )
  {
    for( JavaMethod c : cls.getMethods() )
      if( !c.isAbstract() && c.getName().equals( m.getName() ) &&
          erasures( c ).equals( erasures( m ) ) )
        return true;
    return false;
  }

  private static List<String> erasures( JavaMethod m )
  {
    List<String> names = new ArrayList<String>();
    for( JavaType t : m.getParameterTypes() )
      names.add( t.getTypeErasure().getQualifiedName() );
    return names;
  }

  /**
   * For _pkg "com.acme" and "com.acme.Outer.Inner", the name is cut after position 0 + 8 + 1,
   * leaving "Outer.Inner" for the file lookup.
   */
  private JavaClass findClass( SourceFile file, String className )
  {
    // Try finding class in the class library first
    JavaClass found = _mgr.getClass( className );

    if( found != null )
    {
      return found;
    }

    // Class wasn't in a library. Try using this file, since there might
    // be a nested class involved.
    // In case its not a nested class, remove package part before attempting
    // to find the source.
    int pos = className.indexOf( _pkg );
    if( pos != -1 && _pkg.length() > 0 )
    {
      className = className.substring( pos + _pkg.length() + 1 );
    }

    return file.getClass( className );
  }

  /**
   * Collects declared methods depth-first from the type, then its superclass, then each interface.
   * processed stops shared supertypes (diamonds) from being visited twice, and a null type ends
   * the recursion. methodList may hold several methods with the same signature; the caller removes
   * duplicates.
   */
  private static void getMethods( HashSet processed,
                                  Collection methodList,
                                  JavaType typeIn,
                                  final boolean checkIfErasedType,
                                  boolean eraseTypes)
  {
    // Do not continue if type is null
    if (typeIn == null) {
        return;
    }

    // avoid processing the same class multiple times
    if( processed.contains( typeIn ) )
    {
      return;
    }

    processed.add( typeIn );

    // erase types if type has type parameters, but none of the 
    // parameters are modeled as actual type arguments
    if (checkIfErasedType) {
    if( typeIn.hasTypeParameters() && !typeIn.hasActualTypeArguments() ) {
      eraseTypes = true;
    } else if (!typeIn.hasTypeParameters() )
    {
      // a type without type parameters stops erasure for the
      // types processed from it
      eraseTypes = false;
    }
      
    }
    // if we're supposed to erase types, get TypeErasure
    JavaType type = null;
    // Erasure applies only to the methods taken from this type. The superclass and interfaces are
    // read from typeIn itself, and the flag is passed down.
    if( eraseTypes )
      type = typeIn.getTypeErasure();
    else
      type = typeIn;
    methodList.addAll( type.getDeclaredMethods() ) ;
    JavaType superType = typeIn.getSuperclass();
    ImplementIfaceModel.getMethods( processed, methodList, superType, true, eraseTypes );
    Collection interfaces = typeIn.getInterfaces();
    Iterator interfaceIter = interfaces.iterator();
    while( interfaceIter.hasNext() )
    {
      JavaType oneInterface = (JavaType)interfaceIter.next();
      ImplementIfaceModel.getMethods( processed, methodList, oneInterface, true, eraseTypes );
    }
  }

  /**
   * Returns the abstract methods keyed by erased signature. The LinkedHashMap keeps traversal
   * order, so stubs are generated in that order.
   */
  private Collection<JavaMethod> getUnimplementedInterfaceMethods( JavaClass iface )
  {
    // build representations of fully qualified method signatures so we can
    // prevent duplicate method signatures from being implemented.  this
    // prevents implementing the same interface twice in a class
    // as well as diamond shaped inheritance.
    //
    // the approach here is to have a list of all the methods in the
    // interface and its super types, and keep only the abstract ones
    // that have no non-abstract counterpart
    Set<String> methodSigs = new HashSet<String>();
    // abstract methods by signature
    Map<String, JavaMethod> methods = new LinkedHashMap<String, JavaMethod>();
    ArrayList list = new ArrayList();
    // populate the list of Method objects from the interface,
    HashSet processed = new HashSet();
    getMethods(processed, list, iface, true, false);
    Iterator methodIter = list.iterator();
    while( methodIter.hasNext() )
    {
      JavaMethod method = (JavaMethod)methodIter.next();
      // private and static methods cannot be overridden
      if( method.isPrivate() || method.isStatic() )
        continue;
      String name = method.getName();
      Collection parameters = method.getParameters();
      // can just be the method name
      String pStr = name;
      if( !parameters.isEmpty() )
      {
        // The signature is the name plus the erased qualified type of each parameter, joined with
        // commas. For example, foo(List<String> a, int b) gives "foo,java.util.List,int", and a
        // method with no parameters is just "foo". An unresolved parameter type falls back to its
        // simplified name.
        StringBuffer b = new StringBuffer( name );
        Iterator paramIter = parameters.iterator();
        while( paramIter.hasNext() )
        {
          b.append( ',' );
          JavaVariable v = (JavaVariable)paramIter.next();
          JavaType resolvedType = v.getResolvedType();
          if ( resolvedType != null ) {
            resolvedType = resolvedType.getTypeErasure();
            String resolvedName;
              resolvedName = resolvedType.getQualifiedName();
              b.append( resolvedName );
            }
              else
              {
                b.append( v.getUnresolvedType().getSimplifiedName() );
              }
            }
            pStr = b.toString();
        }    
      // Only the first method seen with a given signature is stored, and only if it is abstract. A
      // later non-abstract method with the same signature removes it, and a later abstract one is
      // ignored. So a default method or an inherited implementation cancels the stub.
      if( methodSigs.add( pStr ) ) // first time this signature is seen
        {
          // we only care about abstract methods
          if( method.isAbstract() )
          {
            methods.put( pStr, method );
          }
        }
        else if( !method.isAbstract() )
        {
          // a collision has occured.  If the method is not
          // abstract, then it should not be preserved
          methods.remove( pStr );
        }
      }

    // values() is a view of the map, not a copy.
    return methods.values();
  }

  /**
   * Runs once. After it, _clsList is non-null even when the file cannot be read; in that case the
   * list stays empty and _pkg stays unset.
   */
  private void loadData()
  {
    if( _clsList != null )
    {
      return;
    }

    _clsList = new DefaultComboBoxModel();
    SourceFile srcFile = _mgr.getSourceFile( _url );
    if( srcFile == null )
    {
      return;
    }

    _pkg = srcFile.getPackageName();
    SourceClass activeClass = ElementFinder.getOwningClassFromContext( _context );
    String defName = activeClass != null ? activeClass.getQualifiedName() : null;

    JavaClass[] classes = getAllClasses( srcFile );
    for( int i = 0; i < classes.length; i++ )
    {
      String clsName = classes[i].getQualifiedName();
      _clsList.addElement( clsName );
    }

    // The class owning the current context is selected by default, otherwise the first class. An
    // empty list leaves nothing selected.
    if( defName == null )
    {
      if( _clsList.getSize() > 0 )
        _clsList.setSelectedItem( _clsList.getElementAt( 0 ) );
    }
    else
    {
      _clsList.setSelectedItem( defName );
    }
  }

  /**
   * Classes are listed in preorder, each class followed by its nested classes. For example: Outer,
   * Outer.A, Outer.A.B, Outer.C.
   */
  private JavaClass[] getAllClasses( SourceFile srcFile )
  {
    if( srcFile == null )
    {
      return new JavaClass[0];
    }

    ArrayList lst = new ArrayList();
    Iterator classes = srcFile.getClasses().iterator();
    while( classes.hasNext() )
    {
      JavaClass thisClass = (JavaClass)classes.next();
      lst.add( thisClass );
      getContainedClasses( thisClass, lst );
    }

    return (JavaClass[])lst.toArray( new JavaClass[lst.size()] );
  }

  private void getContainedClasses( JavaClass cls, ArrayList list )
  {
    Iterator inners = cls.getDeclaredClasses().iterator();
    while( inners.hasNext() )
    {
      JavaClass thisClass = (JavaClass)inners.next();
      list.add( thisClass );
      getContainedClasses( thisClass, list );
    }
  }

  public boolean acceptPackage( String pkgName )
  {
    return true;
  }

  /**
   * Only interfaces are offered. A public one from a named package is always accepted. A public
   * one in the default package is accepted only when this file is also in the default package,
   * since named packages cannot import from it. A non-public one needs the same package.
   */
  public boolean acceptClass( JavaClass cls )
  {
    if( cls.isInterface() )
    {
      if( Modifier.isPublic( cls.getModifiers() ) )
      {
        if( cls.getPackageName().length() == 0 )
        {
          return _pkg.length() == 0;
        }

        return true;
      }

      return _pkg.equals( cls.getPackageName() );
    }

    return false;
  }

  /**
   * The selected element is preferred, and the context node is the fallback. Returns null when
   * there is no project.
   */
  private JavaSourceNode getJavaNode()
  {
    JavaSourceNode javaSourceNode = null;
    if( _context == null || _context.getProject() == null )
    {
      return javaSourceNode;
    }

    Element element = _context.getElement();
    if( element instanceof JavaSourceNode )
    {
      javaSourceNode = (JavaSourceNode)element;
    }
    else
    {
      Node node = _context.getNode();
      if( node instanceof JavaSourceNode )
      {
        javaSourceNode = (JavaSourceNode)node;
      }
    }

    return javaSourceNode;
  }

  /**
  * Check if the file needs to be checked out, and if so - do this 
  * @return true if file is clear to save, false otherwise
  */  
  private boolean maybeCheckoutFile()
  {
    final JavaSourceNode node = getJavaNode();
    if (node.isReadOnly()) 
    {
      try 
      {
        VCSManager vcsMgr = VCSManager.getVCSManager();
        if (vcsMgr == null) 
        {
          // disconnected from VCS
          return true;
        }

        URL[]     wURL  = new URL[] {node.getURL()};
        VCSTask   vcsTask = new VCSTask(wURL) {};

        if ((Boolean)vcsMgr.checkOutUsingUI(vcsTask).get() == false) 
        {
          // checkout failed
          final String message = WizardsArb.format(182, 
                                                   URLFileSystem.getPlatformPathName(node.getURL()));
          MessageDialog.error(Ide.getMainWindow(), message, WizardsArb.getString(181), null);
          return false;
        } 
      } 
      catch( CancellationException ce )
      {
        // checkout was cancelled
        return false;
      }
      catch (Exception e) 
      {
        e.printStackTrace();
        return false;
      } 
    }

    return true;
  }

  /**
   * Returns null when the wizard may run. A read-only file passes only if it is versioned, because
   * commit will check it out then.
   */
  ValidationMessage validate()
  {
    JavaSourceNode node = getJavaNode();

    if( node == null )
      return new ValidationMessage(WizardsArb.getString(177),
                                   WizardsArb.getString(178));

    if( node.isReadOnly() )
    {
      // only makes sense to reject putting interfaces in a read-only file if it
      // is not managed by VCS
      VCSManager vcsMgr = VCSManager.getVCSManager();
      
      if (vcsMgr == null  ||  vcsMgr.isVersioned(node.getURL()) == false)
        return new ValidationMessage(WizardsArb.getString(175),
                                     WizardsArb.getString(176));
    }

    SourceFile file = _mgr.getSourceFile( _url );

    if( file == null )
    {
      return new ValidationMessage(WizardsArb.getString(173),
                                   WizardsArb.getString(174));
    }

    if( !(file.getClasses().size() > 0) )
    {
      return new ValidationMessage(WizardsArb.getString(179),
                                   WizardsArb.format(180,
                                                     URLFileSystem.getPlatformPathName(_url)));
    }

    return null;
  }

  /**
   * The help topic stays null unless set.
   */
  final class ValidationMessage
  {
    private final String _title;
    private final String _message;
    private String _helpTopic;

    ValidationMessage(String title,
                      String msg)
    {
      _title = title;
      _message = msg;
    }

    String getTitle()
    {
      return _title;
    }

    String getMessage()
    {
      return _message;
    }

    private void setHelpTopic(String topicId)
    {
      _helpTopic = topicId;
    }

    String getHelpTopic()
    {
      return _helpTopic;
    }
  }

  private boolean _copyJavadoc;
  private DefaultComboBoxModel _clsList;
  private String _pkg;
} //ImplementIfaceModel
