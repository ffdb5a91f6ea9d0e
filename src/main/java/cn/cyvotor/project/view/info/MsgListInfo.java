/*
 * Declares an empty class with no fields or methods; an instance holds no state.
 */
package cn.cyvotor.project.view.info;

public class MsgListInfo {
}
