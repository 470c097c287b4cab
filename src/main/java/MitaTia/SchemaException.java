package MitaTia;

/**
 * Thrown when a schema can not be assembled.
 * @see TSheetsSchema#getSchema
 */
public class SchemaException extends Exception {
}
