/*
 * Menus that can occupy the right side panel, with None for no menu.
 */
package de.gartania.share.base.viewmodel

enum class MenuTypeRight { None, Main, Call, List, ShareScanner }
