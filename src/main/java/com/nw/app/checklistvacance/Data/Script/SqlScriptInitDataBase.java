/*
 * Fills the database with a holiday's starting checklist, and later adds or removes the optional
 * categories when the holiday's options change. creerCategories builds eight Categorie objects for
 * the holiday. It always inserts five of them with their items ('autres' without items), then adds
 * baby, animal and, for summer camping only, comfort. creerSupprimerCategoriesOption reloads the
 * holiday's categories, finds the optional ones by their localized title, and inserts or deletes
 * each one to match the flags. All steps share the static fields: each category insert stores its
 * new id in idCategorie, and the item lists inserted next read it, so an insert must come right
 * before its items.
 */
package com.nw.app.checklistvacance.Data.Script;

import android.content.Context;

import com.nw.app.checklistvacance.Container.Categorie;
import com.nw.app.checklistvacance.Container.Objet;
import com.nw.app.checklistvacance.Data.Entity.ObjetEntity;
import com.nw.app.checklistvacance.Data.Mapper.CategorieMapper;
import com.nw.app.checklistvacance.Data.Mapper.ObjetMapper;
import com.nw.app.checklistvacance.Data.Repository.CategorieRepository;
import com.nw.app.checklistvacance.Data.Repository.ObjetRepository;
import com.nw.app.checklistvacance.R;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds only static members and is used through the class name.
 */
public  abstract class SqlScriptInitDataBase {


    private static Categorie categorieSanteHygiene;
    private static Categorie categoriePapiers;
    private static Categorie categorieJeux;
    private static Categorie categorieVetement;
    private static Categorie categorieBebe;
    private static Categorie categorieAnimal;
    private static Categorie categorieAutre;
    private static Categorie categorieConfort;
    /**
     * Id of the last inserted category, -1 until the first insert. Item inserts read it, so it
     * only means something right after an ajouterCategorie call. Being public and static, it is
     * shared by every caller in the process.
     */
    public static long idCategorie = -1;

    /**
     * Set anew by each public entry point, so the private helpers only work after one of those has
     * run.
     */
    private static CategorieRepository categorieRepository;
    private static ObjetRepository objetRepository;

    public static void creerCategories(Context context, long idVacance, boolean estVacanceEte, boolean avecBebe, boolean avecAnimal, boolean estCamping)
    {
        // A non-positive id such as 0 or -1 becomes 1, so the categories are still tied to a
        // holiday id.
        if(idVacance <= 0)
        {
            idVacance = 1L;
        }
        categorieSanteHygiene = new Categorie(context.getString(R.string.categorie_sante_hygiene), Categorie.SANTE_HYGIENE, idVacance);
        categoriePapiers = new Categorie(context.getString(R.string.categorie_papiers), Categorie.PAPIERS,idVacance);
        categorieJeux = new Categorie(context.getString(R.string.categorie_jeux), Categorie.JEUX,idVacance);
        categorieVetement = new Categorie(context.getString(R.string.categorie_vetements), Categorie.VETEMENT,idVacance);
        categorieBebe = new Categorie(context.getString(R.string.categorie_bebe), Categorie.BEBE,idVacance);
        categorieAnimal = new Categorie(context.getString(R.string.categorie_animal), Categorie.ANIMAL, idVacance);
        categorieAutre = new Categorie(context.getString(R.string.categorie_autres), Categorie.AUTRES, idVacance);
        categorieConfort = new Categorie(context.getString(R.string.categorie_confort), Categorie.CONFORT, idVacance);
        // The repositories are created before any insert helper runs, since every helper reads
        // these static fields.
        categorieRepository = new CategorieRepository(context);
        objetRepository = new ObjetRepository(context);

        ajouterCategoriesObligatoire(context, estVacanceEte);
        if(avecBebe)
        {
            ajouterCategorieBebe(context);
        }
        if(avecAnimal)
        {
            ajouterCategorieAnimal(context);
        }
        // Comfort needs both flags, so a summer holiday without camping or a winter camping trip
        // gets no comfort category.
        if(estVacanceEte && estCamping)
        {
            ajouterCategorieConfort(context);
        }
    }

    public static void creerSupprimerCategoriesOption(Context context, long idVacance, boolean estVacanceEte, boolean avecBebe, boolean avecAnimal, boolean estCamping)
    {

        if(idVacance <= 0)
        {
            idVacance = 1L;
        }
        categorieRepository = new CategorieRepository(context);
        objetRepository = new ObjetRepository(context);
        // Reads the holiday's current categories synchronously to decide which optional ones
        // already exist.
        List<Categorie> listCategorie = new CategorieMapper().convertirListEntity(categorieRepository.getCategorieByIdVacance(idVacance));
        categorieBebe = getCategorieByName(listCategorie, context.getString(R.string.categorie_bebe));
        categorieAnimal = getCategorieByName(listCategorie, context.getString(R.string.categorie_animal));
        categorieConfort = getCategorieByName(listCategorie, context.getString(R.string.categorie_confort));

        // Each optional category is handled on its own. One that is wanted but missing is inserted
        // with its items, one that is present but unwanted is deleted, and otherwise nothing
        // changes, so calling again with the same flags adds no duplicates.
        if (avecBebe && categorieBebe == null)
        {
            // A new Categorie is needed because the lookup returned null, and ajouterCategorieBebe
            // reads the static field.
            categorieBebe = new Categorie(context.getString(R.string.categorie_bebe), Categorie.BEBE,idVacance);
            ajouterCategorieBebe(context);
        }
        else if (!avecBebe && categorieBebe != null)
        {
            supprimerCategorieBebe(context);
        }
        if(avecAnimal && categorieAnimal == null)
        {
            categorieAnimal = new Categorie(context.getString(R.string.categorie_animal), Categorie.ANIMAL, idVacance);
            ajouterCategorieAnimal(context);
        }
        else if(!avecAnimal && categorieAnimal != null)
        {
            supprimerCategorieAnimal(context);
        }
        // Comfort belongs to summer camping only: any other choice removes it.
        if(estVacanceEte && estCamping && categorieConfort == null)
        {
            categorieConfort = new Categorie(context.getString(R.string.categorie_confort), Categorie.CONFORT, idVacance);
            ajouterCategorieConfort(context);
        } else if((!estVacanceEte || !estCamping) && categorieConfort != null)
        {
            // For example, turning camping off on a summer holiday that has comfort makes this
            // condition true, and the category is deleted with its items.
            supprimerCategorieConfort(context);
        }
    }

    private static Categorie getCategorieByName(List<Categorie> listCategorie,String nomCategorie)
    {
        // Matches on exact title text, so only categories whose stored title equals the current
        // localized string are found. With several matches the first in list order is used; with
        // none, null is returned.
        List<Categorie> listCategorieSelect = listCategorie.stream().filter(c -> c.getTitre().equals(nomCategorie)).collect(Collectors.toList());
        if (listCategorieSelect.isEmpty()) {
            return null;
        }
        return listCategorieSelect.get(0);
    }

    /**
     * Deletes the category row synchronously and then queues deletion of its objects.
     */
    private static void supprimerCategorieConfort(Context context)
    {
        categorieRepository.deleteByNameAndIdVacance(categorieConfort.getIdVacance(), categorieConfort.getTitre());
        // The items are found through the id held in the in-memory category, which is still
        // available after its row has been deleted.
        List<ObjetEntity> listObjetEntity = objetRepository.getObjetByIdCategorie(categorieConfort.getId());
        objetRepository.deleteListObjet(listObjetEntity);
    }

    private static void supprimerCategorieAnimal(Context context)
    {
        categorieRepository.deleteByNameAndIdVacance(categorieAnimal.getIdVacance(), categorieAnimal.getTitre());
        List<ObjetEntity> listObjetEntity = objetRepository.getObjetByIdCategorie(categorieAnimal.getId());
        // Item deletion runs in the background, so the items may still exist for a moment after
        // this method returns.
        objetRepository.deleteListObjet(listObjetEntity);
    }

    private static void supprimerCategorieBebe(Context context)
    {
        categorieRepository.deleteByNameAndIdVacance(categorieBebe.getIdVacance(), categorieBebe.getTitre());
        List<ObjetEntity> listObjetEntity = objetRepository.getObjetByIdCategorie(categorieBebe.getId());
        objetRepository.deleteListObjet(listObjetEntity);
    }

    private static void ajouterCategoriesObligatoire(Context context, boolean estVacanceEte)
    {
        // This order sets the insertion order of the five categories, and each helper inserts its
        // category before its items so that idCategorie holds the right id.
        ajouterCategorieVetement(context,estVacanceEte);
        ajouterCategoriePapier(context);
        ajouterCategorieJeux(context, estVacanceEte);
        ajouterCategorieSanteHygiene(context,estVacanceEte);
        ajouterCategorieAutre();
    }
    private static void ajouterCategorieVetement(Context context, boolean estVacanceEte)
    {
        // The returned id is kept in idCategorie so that creerObjetVetement can attach the
        // clothing items to this row.
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieVetement));
        creerObjetVetement(context,estVacanceEte);

    }

    private static void creerObjetVetement(Context context, boolean estVacanceEte)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        // The common clothing list is always added, then exactly one of the summer or winter
        // lists, depending on estVacanceEte.
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListVetementCommun(context)), idCategorie);
        if(estVacanceEte) {
            objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListVetementEte(context)), idCategorie);
        }
        else
        {
            objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListVetementHiver(context)), idCategorie);
        }

    }

    private static void ajouterCategoriePapier(Context context)
    {
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categoriePapiers));

        creerObjetPapier(context);
    }

    private static void  creerObjetPapier(Context context)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetPapiers(context)), idCategorie);
    }
    private static void ajouterCategorieJeux(Context context, boolean estVacanceEte)
    {
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieJeux));

        creerObjetJeux(context, estVacanceEte);
    }

    private static void   creerObjetJeux(Context context, boolean estVacanceEte)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        // Each insertListObjet call receives the current value of idCategorie, so its background
        // task keeps this id even after the next category insert overwrites the field.
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetJeux(context)), idCategorie);
        if (estVacanceEte)
        {
            objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetJeuxEte(context)), idCategorie);
        }
    }

    private static void ajouterCategorieSanteHygiene(Context context, boolean estVacanceEte)
    {
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieSanteHygiene));

        creerObjetSanteHygiene(context, estVacanceEte);
    }

    private static void  creerObjetSanteHygiene(Context context,boolean estVacanceEte)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetSante(context)), idCategorie);
        if(estVacanceEte) {
            objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetSanteEte(context)), idCategorie);
        }
    }

    private static void ajouterCategorieAutre()
    {
        // The 'autres' category is the only one inserted with no items; its id is still stored in
        // idCategorie.
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieAutre));
    }


    private static void ajouterCategorieBebe(Context context)
    {
        // Called after the five default categories in creerCategories, or on its own from
        // creerSupprimerCategoriesOption.
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieBebe));

        creerObjetBebe(context);
    }

    private static void creerObjetBebe(Context context)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetBebe(context)), idCategorie);
    }

    private static void ajouterCategorieAnimal(Context context)
    {
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieAnimal));

        creerObjetAnimal(context);
    }

    private static void creerObjetAnimal(Context context)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetAnimal(context)), idCategorie);
    }

    private static void ajouterCategorieConfort(Context context)
    {
        idCategorie = categorieRepository.insertCategorie(new CategorieMapper().convertir(categorieConfort));

        creerObjetConfort(context);
    }

    private static void creerObjetConfort(Context context)
    {
        ObjetMapper objetMapper = new ObjetMapper();
        // The comfort category is filled from the camping item list.
        objetRepository.insertListObjet(objetMapper.convertirListContainer(Objet.getListObjetCamping(context)), idCategorie);
    }
}
