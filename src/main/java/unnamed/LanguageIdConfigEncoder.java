/*
 * Encodes a language identification options value as three tagged fields. The first two are always
 * written as null, and only the float in the FloatHolder goes out, under confidenceThreshold.
 */
package unnamed;

import java.io.IOException;

public final class LanguageIdConfigEncoder implements Visitor2 {
   public static final LanguageIdConfigEncoder INSTANCE = new LanguageIdConfigEncoder();
   /**
    * Field numbers 1, 2 and 3 go to the ProtoField adapters of the three keys, in the order encode
    * writes them.
    */
   public static final FieldDescriptor identifyLanguageConfidenceThresholdKey = new FieldDescriptor("identifyLanguageConfidenceThreshold", AdapterRegistry.build(AdapterRegistry.attachFirst(ProtoField.class, new FirstAdapterFactory(1))));
   public static final FieldDescriptor identifyAllLanguagesConfidenceThresholdKey = new FieldDescriptor("identifyAllLanguagesConfidenceThreshold", AdapterRegistry.build(AdapterRegistry.attachFirst(ProtoField.class, new FirstAdapterFactory(2))));
   public static final FieldDescriptor confidenceThresholdKey = new FieldDescriptor("confidenceThreshold", AdapterRegistry.build(AdapterRegistry.attachFirst(ProtoField.class, new FirstAdapterFactory(3))));

   @Override
   public void encode(Object value, Object target) throws IOException {
      FloatHolder holder = (FloatHolder)value;
      AcceptorTarget context = (AcceptorTarget)target;
      // Null values go out for the first two keys, so nothing from the holder reaches them.
      context.add(identifyLanguageConfidenceThresholdKey, (Object)null);
      context.add(identifyAllLanguagesConfidenceThresholdKey, (Object)null);
      context.add(confidenceThresholdKey, holder.value);
   }
}
