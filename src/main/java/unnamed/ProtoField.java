/*
 * Annotation carrying a field tag and an integer encoding, which is DEFAULT unless given.
 */
package unnamed;

public @interface ProtoField {
  int tag();

  IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
