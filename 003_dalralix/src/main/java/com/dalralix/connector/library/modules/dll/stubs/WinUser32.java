/*
 * Implements the window and input interface without touching any window. Every int-returning
 * method gives back 0 for any argument, and keybd_event and mouse_event do nothing, so handles
 * passed between these calls are never checked or used.
 */
package com.dalralix.connector.library.modules.dll.stubs;

import com.dalralix.converter.lib.interfaces.IWinUser32;

public class WinUser32 implements IWinUser32 {

    @Override
    public int SendMessageA(int hWnd, int Msg, int wParam, int lParam) {
        return 0;
    }

    @Override
    public int SendNotifyMessageA(int hWnd, int Msg, int wParam, int lParam) {
        return 0;
    }

    @Override
    public int PostMessageA(int hWnd, int Msg, int wParam, int lParam) {
        return 0;
    }

    /**
     * Synthesized input is dropped, and no key event reaches the system.
     */
    @Override
    public void keybd_event(int bVk, int bScan, int dwFlags, int dwExtraInfo) {
    }

    @Override
    public void mouse_event(int dwFlags, int dx, int dy, int dwData, int dwExtraInfo) {
    }

    /**
     * Every lookup yields handle 0, which the other methods here accept and ignore like any other
     * handle.
     */
    @Override
    public int FindWindowA(String lpClassName, String lpWindowName) {
        return 0;
    }

    @Override
    public int SetWindowTextA(int hWnd, String lpString) {
        return 0;
    }

    /**
     * lpString is a Java String, which the callee cannot fill in, so no text comes back through it
     * and the count returned is 0.
     */
    @Override
    public int GetWindowTextA(int hWnd, String lpString, int nMaxCount) {
        return 0;
    }

    /**
     * Reports a length of 0 for every handle, which matches GetWindowTextA returning no text.
     */
    @Override
    public int GetWindowTextLengthA(int hWnd) {
        return 0;
    }

    @Override
    public int GetWindow(int hWnd, int uCmd) {
        return 0;
    }

    @Override
    public int UpdateWindow(int hWnd) {
        return 0;
    }

    @Override
    public int EnableWindow(int hWnd, int bEnable) {
        return 0;
    }

    @Override
    public int DestroyWindow(int hWnd) {
        return 0;
    }

    @Override
    public int ShowWindow(int hWnd, int nCmdShow) {
        return 0;
    }

    @Override
    public int SetActiveWindow(int hWnd) {
        return 0;
    }

    @Override
    public int AnimateWindow(int hWnd, int dwTime, int dwFlags) {
        return 0;
    }

    @Override
    public int FlashWindow(int hWnd, int dwFlags) {
        return 0;
    }

    @Override
    public int CloseWindow(int hWnd) {
        return 0;
    }

    @Override
    public int MoveWindow(int hWnd, int X, int Y, int nWidth, int nHeight, int bRepaint) {
        return 0;
    }

    @Override
    public int SetWindowPos(int hWnd, int hWndInsertAfter, int X, int Y, int cx, int cy, int uFlags) {
        return 0;
    }

    @Override
    public int IsWindowVisible(int hWnd) {
        return 0;
    }

    @Override
    public int IsIconic(int hWnd) {
        return 0;
    }

    @Override
    public int IsZoomed(int hWnd) {
        return 0;
    }

    @Override
    public int SetFocus(int hWnd) {
        return 0;
    }

    @Override
    public int GetFocus() {
        return 0;
    }

    @Override
    public int GetActiveWindow() {
        return 0;
    }

    @Override
    public int IsWindowEnabled(int hWnd) {
        return 0;
    }

    /**
     * No dialog is shown, and the 0 returned stands for no pressed button, so callers that branch
     * on the result take whatever path handles 0.
     */
    @Override
    public int MessageBoxA(int hWnd, String lpText, String lpCaption, int uType) {
        return 0;
    }

    @Override
    public int MessageBoxExA(int hWnd, String lpText, String lpCaption, int uType, int wLanguageId) {
        return 0;
    }

    @Override
    public int MessageBeep(int uType) {
        return 0;
    }

    /**
     * Every metric, such as a screen size, reads as 0.
     */
    @Override
    public int GetSystemMetrics(int nIndex) {
        return 0;
    }

    /**
     * Has no effect: the session is not ended and 0 is returned.
     */
    @Override
    public int ExitWindowsEx(int uFlags, int dwReserved) {
        return 0;
    }

    @Override
    public int SwapMouseButton(int fSwap) {
        return 0;
    }
}
