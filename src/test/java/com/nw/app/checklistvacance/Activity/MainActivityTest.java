package com.nw.app.checklistvacance.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.nw.app.checklistvacance.Container.Vacance;
import com.nw.app.checklistvacance.Data.Mapper.VacanceMapper;
import com.nw.app.checklistvacance.Data.Repository.VacanceRepository;
import com.nw.app.checklistvacance.R;
import com.nw.app.checklistvacance.Util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listeLesVacancesEnregistrees() {
        VacanceRepository repository = new VacanceRepository(RuntimeEnvironment.getApplication());
        repository.insertVacance(new VacanceMapper().convertir(new Vacance(Vacance.VACANCE_ETE, Vacance.CAMPING, false, false,
                "Plage", DateUtil.convertir("01-07-2030"), DateUtil.convertir("15-07-2030"), R.color.jaune, "Biarritz")));
        repository.insertVacance(new VacanceMapper().convertir(new Vacance(Vacance.VACANCE_HIVER, Vacance.MAISON, true, false,
                "Ski", DateUtil.convertir("01-02-2031"), DateUtil.convertir("08-02-2031"), R.color.bleu_clair, "Annecy")));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        ListView liste = activity.findViewById(R.id.list_vacances);
        assertEquals(2, liste.getChildCount());
        assertEquals("Ski", ((TextView) liste.getChildAt(0).findViewById(R.id.titre_vacance)).getText().toString());
        assertEquals("Plage", ((TextView) liste.getChildAt(1).findViewById(R.id.titre_vacance)).getText().toString());
    }
}
