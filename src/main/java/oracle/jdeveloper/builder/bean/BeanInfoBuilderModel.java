/*
 * Wizard model for a BeanInfo class: at construction it asks the project's index for every .java
 * file, parses each one and keeps the qualified names of classes that pass the bean test, filling
 * the combo-box model the panel shows. The same test backs a picker validator, so a bean typed in
 * or browsed for by hand is held to the same rule as the listed ones. The generated class extends
 * java.beans.SimpleBeanInfo.
 */
package oracle.jdeveloper.builder.bean;

import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.MutableComboBoxModel;

import oracle.ide.Context;
import oracle.ide.controls.AbstractPicker;
import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.index.LockFailedException;
import oracle.ide.index.QueryCriteria;
import oracle.ide.index.QueryFailedException;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.builder.BuilderComboBoxModel;
import oracle.jdeveloper.builder.cls.ClassBuilderModel;
import oracle.jdeveloper.builder.resource.BuilderArb;
import oracle.jdeveloper.java.JavaManager;

/**
 * Model for the Bean Info Builder Wizard Panel.
 *
 */
public class BeanInfoBuilderModel extends ClassBuilderModel {
    private static final String[] BASE_CLASSES = { 
    	"java.beans.SimpleBeanInfo"                             // NOI18N
    };

    private AbstractPicker.PickerResultValidator _validator = new BeanValidator();
    private BuilderComboBoxModel _beanModel;

    /**
     * @param ctx context for this model
     */
    public BeanInfoBuilderModel (Context ctx) {
        super(ctx);
        setKeepDefaultPackage(true);

        _beanModel = new BuilderComboBoxModel();

        Project proj = getProject();
        JavaManager mgr = JavaManager.getJavaManager( proj );
        URL[] urls = getJavaURLs(proj);
        // Only the class named after its file is examined, so a second top-level class in the same
        // file is not listed; a file with no class of that name yields null, which _isValidBean
        // rejects.
        for ( URL url : urls ) {
            SourceFile file = mgr.getSourceFile( url );
            if (file != null) {
                String clsName = URLFileSystem.getFileName(url);
                // The query only returns .java files, so the name always has a dot; Widget.java
                // becomes Widget.
                clsName = clsName.substring(0, clsName.lastIndexOf('.'));
                SourceClass cls = file.getSourceClass(clsName);
                if  ( _isValidBean(cls) ) {
                    _beanModel.addElement( cls.getQualifiedName() );
                }
            }
        }
    }

    /**
     * Locks the project index for one blocking query and returns the matching URLs. On
     * interruption, lock failure or query failure the trace is printed and an empty array is
     * returned, which leaves the bean list empty. unlock runs only if lock succeeded, while
     * release runs in every case.
     */
    private URL[] getJavaURLs(Project proj) {
        IndexManager indexManager = IndexManager.getIndexManager();
        Index index = indexManager.getIndex( proj );
        URL[] javaURLs = new URL[0];

        try {
        	index.lock();
			try {
				QueryCriteria criteria = new QueryCriteria();
				criteria.put( "file.extension", ".java" ); // NOI18N
				javaURLs = index.blockingQuery(criteria);
			} finally {
				index.unlock();
			}	    
        } catch (InterruptedException e) {
        	e.printStackTrace();
        } catch (LockFailedException e) {
        	e.printStackTrace();
		} catch (QueryFailedException e) {
        	e.printStackTrace();
		} finally {
        	index.release();
        }
        return javaURLs;
    }

    /**
     * A bean is a public, concrete class with a public no-argument
     * constructor or no declared constructors at all.
     */
    private boolean _isValidBean( JavaClass cls ) {
        boolean isBean = false;
        if (cls != null &&
            Modifier.isPublic( cls.getModifiers() ) &&
            !Modifier.isAbstract( cls.getModifiers() ) &&
            !cls.isInterface() &&
            !cls.isPrimitive() &&
            !cls.isArray()) {
            // An empty type array asks for the no-argument constructor. If none is declared, the
            // class still qualifies only when it declares no constructors at all, since the
            // compiler then supplies one with the class's public access; a class with only
            // Widget(int) gives null here and a count of 1, so it is rejected.
            JavaMethod ctor = cls.getDeclaredConstructor( new JavaType[0] );
            if ( ctor != null ) {
                isBean = Modifier.isPublic( ctor.getModifiers() );
            } else {
                isBean = cls.getDeclaredConstructors().size() == 0;
            }
        }
        return isBean;
    }

    private boolean _isValidBean( String clsName ) {
        JavaManager mgr = getJavaManager();
        JavaClass cls = mgr.getClass( clsName );
        return _isValidBean( cls );
    }

    /**
     * Picker validator for the Bean Picker. Checks if the chosen bean is valid
     * for beaninfo.
     */
    private class BeanValidator implements AbstractPicker.PickerResultValidator {
        /**
         * A JavaClass is tested directly; any other non-null result, such as a typed name, is
         * resolved by name through the project's JavaManager, and null is invalid.
         */
        public boolean isResultValid(Object result) {
            boolean isValid = false;
            if (result instanceof JavaClass) {
                isValid = _isValidBean( (JavaClass)result );
            } else if (result != null) {
                isValid = _isValidBean( result.toString() );
            }
            return isValid;
        }

        public String getInvalidValueMsg(Object value) {
            return BuilderArb.format( 30, 
                                      value,
                                      BuilderArb.getString( 52 ));
        }
    }

    /**
     * @return the validator for beans
     */
    public AbstractPicker.PickerResultValidator getBeanValidator() {
    	return _validator;
    }

    /**
     * @return the model of available beans
     */
    public MutableComboBoxModel getBeanModel() {
    	return _beanModel;
    }

    protected String[] getDefaultBaseClasses() {
        return BASE_CLASSES;
    }

    protected String getDefaultBaseClass () {
        return BASE_CLASSES[0];
    }

    public String getBuilderType() {
        return "BeanInfo";
    }
}
