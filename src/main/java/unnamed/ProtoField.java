/*
 * Annotation giving an element a required integer tag and a SignatureMode, DEFAULT unless set.
 */
package unnamed;

public @interface ProtoField {
    int tag();

    SignatureMode mode() default SignatureMode.DEFAULT;
}
