package oracle.jdeveloper.template;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import oracle.javatools.data.HashStructure;

class TemplateFactory {
  
  /**
   * Returns the TemplateFactory implementation instance.
   * @return the TemplateFactory implementation instance.
   */
  static synchronized TemplateFactory getInstance() {
    // Created lazily; the class lock makes the check and the creation atomic.
    if (impl_ == null) {
      impl_ = new TemplateFactory();
    }
    return impl_;
  }
  
  /**
   * Creates a template instance from a properly formatted HashStructure.
   * @param hash a properly formatted hash structure.
   *
   * @return an AbstractTemplate instance.
   */
  AbstractTemplate createTemplate(HashStructure hash)
    throws ClassNotFoundException, NoSuchMethodException, 
      InstantiationException, IllegalAccessException, 
      InvocationTargetException {
    
    // The class is loaded by the context class loader. It needs a public constructor taking a
    // HashStructure, or NoSuchMethodException is thrown. Exceptions from the constructor arrive
    // wrapped in InvocationTargetException.
    String clazz = hash.getString("templateClass");
    Class c = Thread.currentThread().getContextClassLoader().loadClass(clazz);
    Constructor ctor = c.getConstructor(HashStructure.class);
    return (AbstractTemplate) ctor.newInstance(hash);
  }
  
  AbstractTemplate createTemplateFromExtensionHook(HashStructure hash,
                                                   Class def,
                                                   TemplateData lookup)
    throws ClassNotFoundException, NoSuchMethodException, InstantiationException,
      IllegalAccessException, InvocationTargetException
  {

    // Extension-hook hashes hold element text under "#text", unlike the stored form read in
    // createTemplate.
    String clazzKey = "templateClass/#text";
    String idKey = "templateId/#text";

    // Fall back to the default class if no template class is declared
    String clazz = hash.getString(clazzKey);
    // A declared class always wins. The default applies only when none is declared.
    if (clazz == null && def != null) {
      clazz = def.getName();
    }

    if (clazz == null) {
      throw new InstantiationException("Template hash does not define value " +
        "for " + clazzKey);
    }

    String id = hash.getString(idKey);
    if (id == null) {
      throw new InstantiationException("Template hash does not define value " +
        "for " + idKey);
    }
    
    // Look up the template from another template data set
    AbstractTemplate original = lookup.findTemplateById(id);

    // Empty unless lookup, or one of its parents, already has a template with this id.
    HashStructure newHash = HashStructure.newInstance();

    // Start from a deep clone of the hash structure from the original
    // if one exists. This deep copy allows modifications to the hash
    // structure without affecting the remote copy.
    if (original != null) {
      original.getData().copyTo(newHash);
    }

    // Set after the copy, so it overrides any class taken from the original.
    newHash.putString("templateClass", clazz);
    AbstractTemplate template = createTemplate(newHash);
    // Hook values are applied last, so they override copied values.
    template.initializeFromExtensionHook(hash, lookup);
    return template;
  }

  static TemplateFactory impl_;
}
