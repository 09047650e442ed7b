/*
 * Wraps a Java Class so it can give a Kotlin-style simple name and take part in equality when full
 * Kotlin reflection is absent. When the class loads, a static table maps Function0 through
 * Function22 to the indices 0 through 22. getNormalizedName checks anonymous, local, array and
 * plain classes in that order. equals and hashCode both defer to ReflectionCompat.toKClass, so two
 * references compare by what that call returns.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;

public final class ClassReference2 implements KClassBase {
   // Maps each function class to its position in the list below
   public static final Map classIds;
   // Kotlin's ClassReference.classFqNames: Java class names to Kotlin qualified names.
   public static final Map TYPE_NAMES = KotlinNames.NAMES;
   /**
    * The wrapped class, and the only instance state; every name is derived from it on demand.
    */
   public final Class jClass;

   static {
      // List order fixes each index, so an index equals the function type's arity: Function0 gets
      // 0 and Function22 gets 22.
      Iterable functionClasses = CollectionsHelper.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class,
            Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class,
            Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class,
            Function20.class, Function21.class, Function22.class});
      ArrayList list = new ArrayList<>(IterableHelper.collectionSizeOrDefault(functionClasses, 10));
      int index = 0;
      for (Object item : functionClasses) {
         int nextIndex = index + 1;
         // The index can only be negative after the counter has wrapped past Integer.MAX_VALUE,
         // which cannot happen with 23 entries.
         if (index < 0) {
            CollectionsHelper.throwIndexOverflow();
            throw null;
         }
         Class functionClass = (Class) item;
         Integer position = index;
         list.add(new KeyValue(functionClass, position));
         index = nextIndex;
      }
      // Built once during class initialisation and shared by every instance.
      classIds = MapsHelper.toMap(list);
   }

   public ClassReference2(Class jClass) {
      this.jClass = jClass;
   }

   public final String getNormalizedName() {
      Class jClass = this.jClass;
      // Anonymous classes have no Kotlin simple name, so the result is null and later checks are
      // skipped.
      boolean anonymousClass = jClass.isAnonymousClass();
      String name = null;
      if (anonymousClass) {
         return null;
      }
      // For a local class the simple name keeps only the part after the enclosing method's or
      // constructor's name plus "$", or else after the first '$'. Each case keeps the whole simple
      // name when its delimiter is absent.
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
      // A primitive element type whose name PrimitiveNames knows gives that name plus "Array"; if
      // the lookup returns "Int" for int, then int[] gives "IntArray". Object arrays and unknown
      // primitives give plain "Array".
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
      // Other classes are looked up by their full Java name, and getSimpleName is used only when
      // there is no Kotlin name.
      String kotlinName = PrimitiveNames.getKotlinNameOf(jClass.getName());
      if (kotlinName == null) {
         return jClass.getSimpleName();
      }
      return kotlinName;
   }

   @Override
   public final boolean equals(Object other) {
      // The comparison goes through toKClass on both sides, not through jClass directly.
      return other instanceof ClassReference2 && ReflectionCompat.toKClass(this).equals(ReflectionCompat.toKClass((ClassReference2) other));
   }

   @Override
   public final int hashCode() {
      return ReflectionCompat.toKClass(this).hashCode();
   }

   @Override
   public final String toString() {
      // The suffix appears on every string, whatever the wrapped class is.
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
