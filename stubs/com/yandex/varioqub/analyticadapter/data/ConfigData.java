/* Stand-in for Varioqub's report of a changed config (see config/Varioqub.java); no config changes here. */
package com.yandex.varioqub.analyticadapter.data;

public final class ConfigData {
}
