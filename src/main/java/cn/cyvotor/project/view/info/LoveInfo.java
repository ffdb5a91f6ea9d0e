/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package cn.cyvotor.project.view.info;

public class LoveInfo {
}
