package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference2 implements KClassBase {
   // Maps each function class to its position in the list below
   public static final Map classIds;
   // Kotlin's ClassReference.classFqNames: Java class names to Kotlin qualified names.
   public static final Map TYPE_NAMES = KotlinNames.NAMES;
   public final Class jClass;

   static {
      // Func0 to Func22 appear in order, so each FuncN maps to N. For example, Func2 maps to 2.
      Iterable functionClasses = CollectionsHelper.listOf(new Class[]{Func0.class, Func1.class, Func2.class, Func3.class,
            Func4.class, Func5.class, Func6.class, Func7.class, Func8.class, Func9.class, Func10.class, Func11.class,
            Func12.class, Func13.class, Func14.class, Func15.class, Func16.class, Func17.class, Func18.class, Func19.class,
            Func20.class, Func21.class, Func22.class});
      ArrayList list = new ArrayList<>(IterableHelper.collectionSizeOrDefault(functionClasses, 10));
      int index = 0;
      for (Object item : functionClasses) {
         int nextIndex = index + 1;
         // Throws once the index overflows Integer.MAX_VALUE.
         if (index < 0) {
            CollectionsHelper.throwIndexOverflow();
            throw null;
         }
         Class functionClass = (Class) item;
         Integer position = index;
         list.add(new KeyValue(functionClass, position));
         index = nextIndex;
      }
      classIds = MapsHelper.toMap(list);
   }

   public ClassReference2(Class jClass) {
      this.jClass = jClass;
   }

   /**
    * Returns null for anonymous classes. For a local class, it strips everything up to the
    * enclosing method or constructor name followed by "$", or else up to the first "$". When the
    * delimiter is absent, the simple name is returned unchanged.
    */
   public final String getNormalizedName() {
      Class jClass = this.jClass;
      boolean anonymousClass = jClass.isAnonymousClass();
      String name = null;
      if (anonymousClass) {
         return null;
      }
      if (jClass.isLocalClass()) {
         String simpleName = jClass.getSimpleName();
         Method enclosingMethod = jClass.getEnclosingMethod();
         if (enclosingMethod != null) {
            return StringHelpers.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
         }
         Constructor enclosingConstructor = jClass.getEnclosingConstructor();
         if (enclosingConstructor != null) {
            return StringHelpers.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
         }
         return StringHelpers.substringAfter(simpleName, '$', simpleName);
      }
      // Only an array with a primitive element that has a Kotlin name gets that name plus "Array".
      // Object arrays and nested arrays are just "Array".
      if (jClass.isArray()) {
         Class elementClass = jClass.getComponentType();
         if (elementClass.isPrimitive()) {
            String kotlinName = PrimitiveNames.getKotlinNameOf(elementClass.getName());
            if (kotlinName != null) {
               name = kotlinName.concat("Array");
            }
         }
         if (name == null) {
            return "Array";
         }
         return name;
      }
      // For other classes, a known Kotlin name wins over the Java simple name.
      String kotlinName = PrimitiveNames.getKotlinNameOf(jClass.getName());
      if (kotlinName == null) {
         return jClass.getSimpleName();
      }
      return kotlinName;
   }

   @Override
   public final boolean equals(Object other) {
      // equals and hashCode both go through toKClass, which keeps them consistent.
      return other instanceof ClassReference2 && ReflectionCompat.toKClass(this).equals(ReflectionCompat.toKClass((ClassReference2) other));
   }

   @Override
   public final int hashCode() {
      return ReflectionCompat.toKClass(this).hashCode();
   }

   @Override
   public final String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
