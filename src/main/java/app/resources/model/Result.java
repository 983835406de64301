package app.resources.model;

/**
 * A result handed to a ResultHandler.
 */
public class Result {
}
