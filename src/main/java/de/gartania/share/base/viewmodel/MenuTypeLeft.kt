/*
 * Menus that can occupy the left side panel, with None for no menu.
 */
package de.gartania.share.base.viewmodel

enum class MenuTypeLeft { None, Main, Call, Easymode, ShareScanner }
