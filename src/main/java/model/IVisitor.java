/*
 * Subtype of IUser that adds no methods, keeping visitors apart from admins by type.
 */
package model;

public interface IVisitor extends IUser {

}
