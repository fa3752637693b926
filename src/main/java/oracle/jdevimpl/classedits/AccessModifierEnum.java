package oracle.jdevimpl.classedits;

import java.lang.reflect.Modifier;

/**
 *  Enum that represents access modifier strings that has a one to
 *  one mapping with Java access modifiers. It is intended to be used by UI
 *  where it would make better sense to work with strings rather
 *  than Java modifier types.
 */
enum AccessModifierEnum {
    
    /**
     * In code represents the public modifier keyword.
     */
    PUBLIC {
        /**
         *  Return literal representation of this enumerated value
         *  of the access modifier.
         * 
         *  @return    Localized string of the symbolic representation of the access
         *                    modifier in this object.
         */
        public String toString() {
            // The display text is localized. Use name() for a stable identifier, never toString().
            // Declaration order runs from the widest access to the narrowest.
            return ClassEditsArb.getString(82);
        }
        
        /**
         *  Integer representation of the access modifier
         *  Specifies the access modifier for a declared Java class, field, or method.
         */
        public int getModifierValue() {
            // Matches the Modifier constant, so setAccessModifier(int) maps this value back to
            // PUBLIC.
            return Modifier.PUBLIC;
        }
    },

    /**
     * In code represents the protected modifier keyword.
     */
    PROTECTED {
        /**
         *  Return literal representation of this enumerated value
         *  of the access modifier.
         * 
         *  @return    Localized string of the symbolic representation of the access
         *                    modifier in this object.
         */
        public String toString() {
            return ClassEditsArb.getString(83);
        }
        
        /**
         *  Integer representation of the access modifier
         *  Specifies the access modifier for a declared Java class, field, or method.
         */
        public int getModifierValue() {
            // Modifier.PROTECTED is 4. PUBLIC (1) and PRIVATE (2) are also single bits, so any of
            // them can be or-ed into a full modifier mask.
            return Modifier.PROTECTED;
        }
    },
    
    /**
     * In code is represented as no access modifier keyword.
     */
    DEFAULT {
        /**
         *  Return literal representation of this enumerated value
         *  of the access modifier.
         * 
         *  @return    Localized string of the symbolic representation of the access
         *                    modifier in this object.
         */
        public String toString() {
            return ClassEditsArb.getString(84);
        }
        
        /**
         *  Integer representation of the access modifier
         *  Specifies the access modifier for a declared Java class, field, or method.
         */
        public int getModifierValue() {
            // Package access has no Modifier flag, so 0 adds nothing to a mask.
            // setAccessModifier(int) maps 0, and any other unmatched value, to DEFAULT.
            return 0;
        }
    },
        
    /**
     * In code represents the private modifier keyword.
     */
    PRIVATE {
        /**
         *  Return literal representation of this enumerated value
         *  of the access modifier.
         * 
         *  @return    Localized string of the symbolic representation of the access
         *                    modifier in this object.
         */
        public String toString() {
            return ClassEditsArb.getString(85);
        }
         
        /**
         *  Integer representation of the access modifier
         *  Specifies the access modifier for a declared Java class, field, or method.
         */
        public int getModifierValue() {
            return Modifier.PRIVATE;
        }
    };
   
    /**
     *  Integer representation of the access modifier
     *  Specifies the access modifier for a declared Java class, field, or method.
     *  @see java.lang.reflect.Modifier
     */
    public abstract int getModifierValue();
}
