package com.belremex.north.lite;

/**
 * Air strike on the country of the int extra "ucak_id": the battle of Activity_savas, with the
 * air strike's cooldown (sys_izin_ucak) and mission counter (gorev_zep_hava).
 */
public class Activity_ucak extends Activity_savas {
    {
        idExtra = "ucak_id";
        cooldownKey = "sys_izin_ucak";
        counterKey = "gorev_zep_hava";
        title = R.string.savas_hava;
        picture = R.drawable.savas_ucak;
    }
}
