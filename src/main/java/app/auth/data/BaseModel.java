/*
 * Empty abstract base type that declares no fields, methods or constructors.
 */
package app.auth.data;

public abstract class BaseModel
{
}
