/*
 * Shows an agreement screen that the user must confirm before the app moves on. The layout's text
 * view first gets a long Turkish license agreement. When either of two AppConfig flags is set, the
 * scroll view is hidden, the text is replaced with a shorter notice, and a bundled HTML page is
 * loaded into a WebView. The confirm control starts a strict chain: an update request through
 * UserAPI, then a user-info fetch, then navigateUser, with each step started only from the
 * previous step's callback. The back key is swallowed, so confirming is the only exit this
 * activity defines.
 */
package com.velmevex.sebit.Controller.Common.LoginGroup;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velmevex.sebit.Bases.BaseActivity;
import com.velmevex.sebit.Model.MBaseResult;
import com.velmevex.sebit.Network.APIManager.OnGetMBaseResultListener;
import com.velmevex.sebit.Network.Apis.Listeners.OnRequestStatusListener;
import com.velmevex.sebit.Network.Apis.UserAPI;
import com.velmevex.sebit.R;
import com.velmevex.sebit.Utils.AppConfig;
import com.velmevex.sebit.Utils.Utils;

/**
 * The activity itself is the click listener, so the confirm control registers it directly. Only
 * that control is given this listener in the code here, so onClick treats any click it receives as
 * a confirmation. The class keeps no state of its own apart from the WebViewClient field.
 */
public class ContractActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sets up the screen in three steps. It calls the framework setup, inflates activity_contract,
     * and then wires the views. This order is required because every findViewById in initViews
     * returns null until the content view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called. If it is missing, the framework throws
        // when the activity starts, so this call stays first.
        super.onCreate(savedInstanceState);
        // This must come before initViews. Without an inflated layout, confirmButton would be null
        // and the first setOnClickListener call would throw a NullPointerException.
        setContentView(R.layout.activity_contract);
        // Called directly from onCreate, so the view wiring and text selection happen once per
        // activity creation. That includes each recreation after a configuration change.
        initViews();
    }

    /**
     * Wires the confirm control and chooses which agreement to show. The default text is always
     * set first, and the flag branches then overwrite it. With neither flag true, the default text
     * stays. With isAdes true, the first branch runs even if isKKTCAdes is also true, because of
     * the else-if order. With only isKKTCAdes true, the second branch runs and loads its own
     * asset.
     */
    @Override
    protected void initViews() {
        // The confirm control is looked up as a TextView. It only needs a click listener, so any
        // clickable view with this id works here.
        TextView confirmButton = findViewById(R.id.confirmContractButton);
        // The same TextView gets the default text, and a flag branch may later replace that text.
        // Both branches reuse this one reference rather than looking the view up again.
        TextView contractTextView = findViewById(R.id.contractTextView);
        // Registered before any flag check, so the click listener is active in all three display
        // modes, including the ones that show the WebView.
        confirmButton.setOnClickListener(this);
        // The default agreement is one concatenation of string literals, which Java folds into a
        // single compile-time constant. Most pieces end with a trailing space, which is the only
        // separator, so the numbered headings and paragraphs appear as one continuous run of text
        // in the view rather than as separate lines.
        contractTextView.setText(
                "LÜTFEN BU SÖZLEŞMEYİ DİKKATLİCE OKUYUNUZ. " +
                "Bu sözleşme, www.ornek.example kapsamında fikri mülkiyet hakları içerik sağlayıcıya ve/veya üçüncü taraflara ait ve eser korumasına tabi içerik(lere) ve ürün(lere) erişim ve kullanım kurallarını içermektedir. " +
                "Aşağıdaki onay kutusunu işaretlediğinizde devam butonuna bastığınızda içerik(ler) ve/veya ürün(ler) erişiminize açılacaktır. " +
                "Devam butonuna basarak içeriklere ve/veya ürünlere erişmeniz; bu sözleşmeyi okumuş olduğunuzu, kapsamını anladığınızı ve hükümlerini kabul ettiğinizi elektronik ortamda kabul ve beyan ettiğiniz anlamındadır. " +
                "Sözleşme hükümlerini kabul etmiyorsanız veya bu hususta çekinceleriniz varsa lütfen sözleşmeyi onaylamayınız ve www.ornek.example içerik ve ürünlerine erişmeyiniz. " +
                "Elektronik ortamda yaptığınız onay ve kabul işlemlerinin kayıt altında tutulduğunu ve kolaylıkla tespit edilebildiğini belirtmek isteriz. " +
                "Onay verdiğiniz sözleşme ayrıca kayıt işleminizde beyan ettiğiniz elektronik posta adresinize de postalanacaktır. " +
                "Erişim lisansına süreli erişim hakkını elde ettiğiniz ÜRÜN(LER) ve/veya İÇERİK(LER) in özellik ve Kullanımı ve Hizmet Şartları www.ornek.example sayfasında yer almakta olup; işbu SÖZLEŞME’nin kabul edilmesi ile ÜRÜN ve/veya İÇERİK(LER) in özellik ve lisans haklarının kapsamını da kabul etmiş sayılırsınız. " +
                "Bu nedenle, İÇERİK(LER) ve/veya ÜRÜN(LER)e ilişkin bilgilere ilgili adreslerden ulaşarak, lütfen dikkatlice okuyunuz. " +
                "İÇERİK VE ÜRÜNLER’e erişmek ve/veya kullanmak için gerekli tüm bilgisayar donanımını ve iletişim donanımlarının temin ve bakımını sağlamak Kullanıcı olarak sizin sorumluluğunuzda olup; web sitesinde belirtilen asgari teknik özelliklere sahip bir donanım üzerinde kullanabileceğinizi ve gerekli donanımı temin yükümlülüğünün tarafınıza ait olduğunu; ÖRNEK’in yazılım-donanım uyuşmazlığı ile ilgili hiçbir sorumluluğunun bulunmadığını, bu nedenle meydana gelen hiçbir zarar sonucundan ve/veya iade talebinden ÖRNEK’in sorumlu olmayacağını beyan ve kabul etmiş durumdasınız. " +
                "ÖRNEK, önceden haber vermeksizin işbu Son Kullanıcı Lisans Sözleşmesinde mevzuatın gerektirdiği güncelleme ve değişiklikleri yapabilecektir. " +
                "www.ornek.example adresi üzerinden yapılacak ilan tarihinden itibaren güncel Sözleşme ile bağlı olduğunuzu belirtiriz. " +
                "1. SÖZLEŞME’nin TARAFLARI VE KONUSU " +
                "1.1 LİSANS VEREN/ÖRNEK: " +
                "Unvanı: Örnek Yazılım Ltd. " +
                "Adres: Deneme Sokağı No:1 00000 Örnekşehir " +
                "Web-adresi: www.ornek.example " +
                "Müşteri Hizmetleri: 000 00 00 " +
                "1.2. LİSANS ALAN/KULLANICI: " +
                "Adı / Soyadı / Unvanı: Nihai, Tüketici " +
                "1.3 ÜRÜN / HİZMET(LER) VE ÖZELLİKLERİ " +
                "LİSANS ALAN, işbu Sözleşme ve ön bilgilendirme formunda özellikleri belirtilen internet erişimli eğitim materyali olan Velmevex’un(bundan böyle “Ürün” olarak anılacaktır)süreli erişim lisansı hakkını elde etmiştir. Süreli erişim lisansı hakkı; bir e-eğitim ürünü ve hizmeti olan Velmevex’a bu sözleşme kapsamında internet üzerinden erişim olanağı sağlamaktadır. Söz konusu özellikleri ve kullanım koşulları www.ornek.example web sitesindeki mal/hizmet tanıtım sayfasında yer alan bilgilerde ve işbu Sözleşme'nin ayrılmaz parçası sayılan ön bilgilendirme formunda belirtildiği gibidir. " +
                "İşbu www.ornek.example Süreli Erişim ve Son Kullanıcı Lisans Sözleşmesi (bundan böyle “Sözleşme” olarak anılacaktır), Örnek Yazılım Ltd. (bundan böyle “ÖRNEK” olarak anılacaktır.) ile KULLANICI arasında (bu Sözleşme'de KULLANICI ifadesi SİZ'i işaret etmektedir.) www.ornek.example web sitesinde yer alan “Sözleşmeyi okudum ve onaylıyorum” maddesini işaretleyip “Devam” düğmesine tıklayarak kayıt işlemlerini tamamlamak suretiyle elektronik ortamda akdedilmiştir. Sözleşme'de ÖRNEK ve KULLANICI birlikte TARAFLAR olarak ifade edilmektedir. " +
                "İşbu Sözleşme, seçmiş olduğunuz İÇERİK(LER) VE/VEYA ÜRÜN(LER)in İnternet üzerinden www.ornek.example web sitesi aracılığıyla erişmek suretiyle kullanma hakkına dair TARAFLAR’IN hak ve yükümlülüklerini düzenlemektedir. Bir tüzel kişi adına yetkili sıfatıyla bu Sözleşme’nin kabul edilmesi, KULLANICI’NIN bu konuda yetkili olduğunu tekeffül ettiği şeklinde yorumlanır. Yetkisiz olarak bu Sözleşme’nin kabul edilmesi ve ancak adına işlem yapılan tüzel kişi/ kurum veya okulun İÇERİK VE/VEYA ÜRÜNLERİ fiilen kullanmaya başlaması ve/veya erişmesi durumunda Sözleşme adına işlem yapılan tüzel kişi/ kurum veya okul adına kurulmuş olur ve Sözleşme tüm hükümleri ile birlikte yetkisiz olarak işlem yapmış olan kişi ve tüzel kişi/kurum/okul nezdinde müteselsilen hüküm ve sonuçlarını doğurur. " +
                "2. İÇERİK(LER) VE ÜRÜN(LER) İN FİKRİ MÜLKİYET HAKLARI " +
                "2.1 Fikri Mülkiyet Hakları’nın Sahibi: " +
                "www.ornek.example ve bölümlerinin ve www.ornek.example ile birlikte veya aracılığıyla elde edilen içerikler, programlar ve eserler üzerindeki bir kısım fikri ve/veya sınai mülkiyet haklarının sahibi ÖRNEK, bağlı şirketleri ve yan kuruluşları ve/veya ÖRNEK’in içerik, ortam veya platform tedarikçileri dahil olmak üzere eserler üzerinde hak sahibi üçüncü kişilerdir. " +
                "www.ornek.example üzerinde erişime sunulan hizmetlerin, bilgilerin, telif haklarına tabi çalışmaların, ticari markaların, tasarımın her türlü içerik dahil tüm tasarrufa konu olabilecek ayni ve şahsi hakların, ticari bilgi ve know-how'a yönelik tüm hakların mülkiyet hakkı saklıdır. İşbu sözleşme hiçbir şart ve surette kullanıcıya içerik, program ve eserler üzerindeki fikri ve/veya sınai mülkiyet haklarını kullanma yetkisi vermez, bu hakları ihlal edecek faaliyetlerde bulunma hakkı vermez, söz konusu faaliyetler için izin verildiği şeklinde yorumlanamaz. " +
                "2.2 Lisans Hakkı: " +
                "KULLANICI, sisteme kayıtlı olan kişi olmakla sadece www.ornek.example üzerindeki satın alınan ÜRÜN VE İÇERİKLER’e münferit ve süreli erişim lisansına sahip olmuş olur. " +
                "İşbu SÖZLEŞME ile KULLANICI’ya tanınan erişim lisansı, SÖZLEŞME’de belirtilen hak ve sınırlar çerçevesinde KULLANICI’ya sadece erişim, süreli olarak çalıştırma, görüntülemek suretiyle münferit faydalanma hakkı verir. " +
                "2.3 Yasaklı Eylem ve İşlemler: " +
                "KULLANICI, www.ornek.example ’u yürürlükte bulunan tüm ulusal ve uluslararası mevzuata, internet kullanımına ilişkin kural ve yasalara uygun olarak kullanacağını kabul eder. " +
                "KULLANICI, www.ornek.example ’daki içeriklerin hiçbir unsurunu değiştirmemeyi, uyarlamamayı, çevirmemeyi, satmamayı; bu içerik/ürün/servisten türev veya işleme eserler hazırlamamayı, bu içerik/ürün/servisin düzenini bozmamayı, bu servis kapsamında kullandığı her türlü içeriği, görüntüleri, klipleri, müzik eser veya kompozisyonunu söz ve besteyi bu SÖZLEŞME dışındaki amaçlar dışında kullanmamayı, değiştirmemeyi, bütünlüğünü bozacak şekilde ters mühendislik yapmamayı ve herhangi bir mecrada yayınlamaya teşebbüs etmemeyi kabul eder. KULLANICI, www.ornek.example ’un tümünü veya bir bölümünü bilgisayarına indiremez ve kaydedemez. www.ornek.example ’un kısmen/tamamen kopyasını üretemez. Bu tür kopyaları her ne amaçla olursa olsun başkalarının kullanmasına izin veremez, istifadesine ve bilgisine sunamaz. KULLANICI, bu SÖZLEŞME ile tanınan münferit erişim hakkını, ÖRNEK’in yazılı izni olmaksızın hiçbir şekilde üçüncü kişilere bedelsiz de olsa devredemez, kiralayamaz, kullanımına ve/veya yararına sunamaz veya satamaz. KULLANICI, erişim lisansı hakkına sahip olduğu ürün ve içeriklerin herhangi bir şekilde yayınlanması, kopyalanması, çoğaltılması, işlenmesi, değiştirilmesi, doğrudan doğruya veya dolaylı olarak yayınlanması, bir topluluğa dinletilmesi ve/veya izletilmesi, halka açık yerlerde yayınlanması eylemlerini gerçekleştiremez. Şahsi erişim lisansı elde edilen Ürün ve İçeriğin KULLANICI tarafından umuma açık mekanlarda kullanılması veya dinletilmesi ve/veya izletilmesi yasaktır, dolaylı veya doğrudan herhangi bir gelir veya benzeri menfaatte konu edilemez; birden fazla sayıda bilgisayar, iş istasyonu ve/veya sunucuda aynı anda kullanılması sağlanamaz. " +
                "KULLANICI, www.ornek.example sitesine veya link verdiği içerik, ortam veya platform tedarikçilerinin sitelerine, mal veya hizmetlerine, yazılım, veri veya datalarına herhangi bir şekilde zarar verecek, erişimi engelleyecek, aşırı yükleme yapacak veya hasar verecek şekilde işlemler yapamaz, üçüncü kişilerin ÖRNEK hizmetlerinden faydalanmasına engel olacak şekilde müdahalelerde bulunamaz. " +
                "KULLANICI’nın yasaklı eylemler yoluyla elde ettiği sistem, içerik, ortam veya platforma ait her türlü bilgi gizli bilgi olup; hiçbir şart ve surette işbu gizli bilgiyi kullanamaz; üçüncü kişilere doğrudan veya dolaylı olarak hiçbir şekilde ifşa edemez veya açıklayamaz. " +
                "KULLANICI, www.ornek.example kapsamında süreli erişim lisansı elde ettiği ürün, içerik, ortam veya platform tedarikçileri dahil olmak üzere içerikler üzerinde hak sahibi üçüncü şahısların içerik üzerindeki haklarını ve telif haklarını, ticaret markaları veya diğer tescil hakları bildirilerine ilişkin herhangi bir müdahalede bulunamaz. " +
                "KULLANICI’nın, www.ornek.example ’u hukuka aykırı, amacı dışında, hileli veya uygunsuz bir amaç için kullanması veya bunları yapması için herhangi bir üçüncü şahsa izin vermesi, bu yöndeki bir fiile katılması veya teşvik etmesi, belirli zamanlarda revize edildiği şekliyle işbu SÖZLEŞME’yi ihlal edecek bir şekilde hareket etmesi veya bu eylemleri yapması için herhangi bir üçüncü şahsa yardım veya üçüncü şahsı teşvik etmesi halinde ÖRNEK SÖZLEŞME’yi feshederek tüm zararlarını talep edebilecektir. KULLANICI ayrıca işbu madde kapsamındaki taahhüt ve yükümlülüklerine uymadığı takdirde, üçüncü parti firma ve üçüncü kişi taleplerinin tek sorumlusu olacak ve eser ve içeriğe ilişkin ayrıca lisans verenler de dahil ancak bunlarla sınırlı olmaksızın, üçüncü kişilerin uğradıkları zararlardan dolayı ÖRNEK’ten talep edilen tazminat miktarını ve mahkeme masrafları ve avukatlık ücreti de dahil ancak bununla sınırlı olmamak üzere diğer her türlü masrafı karşılamakla sorumlu olacaktır. " +
                "KULLANICI, www.ornek.example ’u tüm veri veya diğer malzemeleri, (a) üçüncü şahısların haklarının (fikri mülkiyet hakları dâhil olmak üzere bunlarla sınırlı kalmaksızın) ihlaline veya tecavüzüne neden olacak şekilde veya (b) donanımlar için zararlı veya bozucu olacak şekilde veya (c) üçüncü şahısların bilgisayar sistemlerine, ağ veya donatılarına zarar verebilecek şekilde göndermek veya iletmek üzere kullanmayacağını kabul etmiştir. KULLANICI, bunun aksine davrandığı takdirde, işbu SÖZLEŞME uyarınca, tüm sorumluluğun KULLANICI'ya ait olduğunu ve bu nedenle ortaya çıkabilecek zarar ve ziyandan ve üçüncü şahıslar tarafından açılacak her türlü dava, zarar veya ziyan taleplerinden sorumlu olacağını, ÖRNEK'in bu kabil dava, şikayet ve benzeri konularda hiçbir şekilde taraf ve muhatap olmayacağını, bu hükmün KULLANICI tarafından ihlali nedeniyle, ÖRNEK'in üçüncü şahıslar tarafından açılacak herhangi bir davada taraf addedilerek üçüncü şahıslara herhangi bir tazminat ödemesi veya yükümlülük altına sokulması durumunda, başta ödemiş olduğu tazminat olmak üzere, bundan dolayı uğrayacağı her türlü zararı KULLANICI'ya rücu edebileceğini ve ÖRNEK'in talebi üzerine, ödenmiş olan tazminat, zarar ve masrafları kayıtsız şartsız olarak, defaten ödemeyi gayrikabili rücu olarak beyan, kabul ve taahhüt etmiştir. KULLANICI, www.ornek.example ’u kullandığı ya da işbu SÖZLEŞME’yi onayladığı tarihten itibaren, SÖZLEŞME’de belirtilen hak ve yükümlülüklere aykırı hareketleri ve/veya edim ve taahhütlerini yerine getirmemesi nedeniyle, ÖRNEK'in ve/veya 3. kişilerin uğrayacağı her türlü zarar ve ziyanı derhal tazmin etmeyi kabul ve taahhüt eder. " +
                "3. ÖRNEK’İN HAK VE YÜKÜMLÜLÜKLERİ: " +
                "ÖRNEK, www.ornek.example kapsamında üçüncü kişi satıcılar, sağlayıcılar ve başkaca üçüncü kişilerin sahip olduğu ve işlettiği başka web sitelerine ve/veya portallara, dosyalara, ürünlere veya içeriklere 'link' verebilir. Bu 'link'ler, sadece referans kolaylığı nedeniyle ÖRNEK tarafından sağlanmış olup; link verilmesi web sitesini veya siteyi işleten kurum veya kişinin edimini taahhüt eden ve/veya web sitesi veya içerdiği bilgilere yönelik herhangi bir türde garanti ve tekeffül iradesi taşımamaktadır. Site üzerindeki 'link'ler vasıtasıyla erişilen portallar, web siteleri, dosyalar ve içerikler, bu 'link'ler vasıtasıyla erişilen portallar veya web sitelerinden sunulan hizmetler veya ürünler veya bunların içeriği hakkında ÖRNEK’in herhangi bir sorumluluğu yoktur. " +
                "KULLANICI, ÖRNEK’in ve/veya ÖRNEK’in grup şirketlerinin ve iş ortaklarının, her türlü reklam, tanıtım, pazarlama ve yapmış olduğu ve/veya ileride yapacağı her türlü kampanyalara ait bilgi elektronik iletilerinin, E-mail, SMS, IVR, telefon ve her türlü iletişim aracı ile yapılacak reklam ve bilgilendirmelerin kendisine ulaşmasını kabul beyan ve bunlara muvafakat etmektedir. KULLANICI, dilediği zaman bu iletileri almayı reddedebilir. Redde dair talebin bu sözleşmede yazılı iletişim kanallarından biri ile ÖRNEK’e ulaşmasından itibaren 3 iş günü içerisinde ÖRNEK tarafından ticari elektronik ileti gönderilmesi durdurulur. " +
                "ÖRNEK, KULLANICI’nın kişisel, eğitsel, sistem kullanım verilerini ve diğer bilgilerini, KULLANICI güvenliğini ihlal etmeden değerlendirebilir, analiz edebilir, gerektiğinde üçüncü kişilerle paylaşabilir ve bu verileri kullanım değerlendirme uygulamalarında ve pazarlamada kullanabilir, kendi yükümlülüğünü ifa ve bazı istatistiki değerlendirmeler için dilediği biçimde bir veritabanı üzerinde tasnif edip süresiz olarak muhafaza edebilir. " +
                "4. SORUMSUZLUK VE SORUMLULUĞUN SINIRLANMASI: " +
                "ÖRNEK www.ornek.example bünyesinde yer alan İÇERİK(LER) VE ÜRÜN(LER) i “olduğu gibi satış” esasları dahilinde sunmakta ve www.ornek.example için herhangi bir performans ya da ifa garantisi veya bir hizmet seviyesi taahhüdü vermemektedir. ÖRNEK üçüncü taraflara ait içerik ve ürünlerin içeriğinde yer alan bilginin bilimsel ya da yorumsal olarak doğruluğunu tamamıyla taahhüt etmemektedir. www.ornek.example ’un KULLANICI amacına doğrudan hizmet vermemesinden ÖRNEK sorumlu değildir. " +
                "ÖRNEK, www.ornek.example ’da yer alan içeriklerin ve ürünlerin kullanımı sırasında KULLANICI tarafında oluşabilecek sorun veya veri kaybı veya bilgisayar sistemi hasarları zararlarından hiçbir şekilde sorumlu değildir. " +
                "ÖRNEK, www.ornek.example ’un 7 gün 24 saat kesintisiz olarak sunulmasını KULLANICI’lara garanti etmemekte ve bu konuda herhangi bir hizmet ya da performans seviyesi taahhüdü vermemektedir. www.ornek.example ’un etkin biçimde kullanımı ve bu kullanımın tüm sonuçları KULLANICI’nın sorumluluğunda olup, ÖRNEK, www.ornek.example ’un kendisinden beklenen sonuçlarının tam olmaması ya da eksik veya amaca uygun olmamasından ve bu sebeplerle ortaya çıkabilecek doğrudan veya dolaylı zararlardan hiçbir şekilde sorumlu değildir. ÖRNEK KULLANICI’nın lisans hakkına konu ürün ve içeriğe yönelik herhangi bir telif hakkı ve mülkiyet haklarının ihlali iddiasının öne sürülmesi durumunda www.ornek.example ile sunulan her türlü içerik ve ürünü kaldırma yetkisine sahiptir. Beklenmedik teknolojik gelişmelerden dolayı meydana gelebilecek başta maddi ve/veya manevi ve/veya doğrudan ve/veya dolaylı zararlar olmak üzere, hiçbir zarardan ÖRNEK sorumlu değildir. ÜRÜN ve İÇERİKLER KULLANICI'nın özel amaçlarına yönelik özel üretim olmayıp, KULLANICI’nın tercihine sunulmuştur. www.ornek.example ’un kullanılması ya da kullanımının mümkün olmaması nedeniyle meydana gelebilecek ticari kar ya da başarı yoksunluğu, ticari işlerin aksaması, bilgilerin/verilerin/dosyaların/resimlerin kaybolması gibi (ve fakat bunlarla sınırlı olmamak üzere) durumlarda veya benzeri durumlarda ortaya çıkabilecek maddi ve/veya manevi ve/veya doğrudan ve/veya dolaylı hiçbir zarardan ÖRNEKsorumlu değildir. Her durumda, www.ornek.example nedeniyle meydana gelebilecek her türlü zarar başta olmak üzere, ÖRNEK’in bu SÖZLEŞME'nin herhangi bir hükmü uyarınca sorumluluğu www.ornek.example için varsa ödenmiş olan lisans bedeli ile sınırlıdır. " +
                "5. SÖZLEŞME DEĞİŞİKLİKLERİ: " +
                "ÖRNEK, tamamen kendi takdirine bağlı ve tek taraflı olarak, işbu SÖZLEŞME'yi uygun göreceği herhangi bir zamanda değiştirebilir. İşbu SÖZLEŞME'nin değişen hükümleri, www.ornek.example web sitesinde ilan edildikleri tarihte geçerlilik kazanacaktır. " +
                "6. MÜCBİR SEBEPLER: " +
                "Hukuken 'mücbir sebep' sayılan tüm hallerde, ÖRNEK’in işbu SÖZLEŞME ile belirlenen yükümlülüklerinden herhangi birini geç veya eksik ifa etmesi veya ifa etmemesi halinde sorumluluğu geçici olarak askıya alınacaktır. Bu ve bunun gibi durumlar ÖRNEK için, gecikme, eksik ifa etme veya ifa etmeme veya temerrüt addedilmeyecek veya bu durumlar için ÖRNEK’ten herhangi bir nam altında tazminat talep edilemeyecektir. \"Mücbir sebep\" terimi, doğal afet, isyan, savaş, grev, iletişim sorunları, altyapı ve internet arızaları, elektrik kesintisi ve kötü hava koşulları, mahkemelerce sonradan kaldırılmasına karar verilen web sitesine erişimin engellenmesi kapsamında verilen ihtiyati tedbir kararları da dahil ve fakat bunlarla sınırlı olmamak kaydıyla, ÖRNEK’in kusuruyla neden olmadığı, kontrolü haricinde gelişen kaçınılamayacak olaylar olarak yorumlanacaktır. " +
                "7. VERİ UYGULAMALARI VE GİZLİLİK POLİTİKASI: " +
                "www.ornek.example 'a kayıt olurken veya sonrasında verilecek olan şifre ve diğer bilgilerin doğruluğu, güvenliği, saklanması, üçüncü kişilerin bilgisinden uzak tutulması ve kullanılması durumlarıyla ilgili her türlü husus tamamen KULLANICI’nın sorumluluğunda olup, girilen bilgilerdeki yanlışlıklardan ve/veya KULLANICI bilgilerinin bir başkası tarafından ele geçirilerek/öğrenilerek kullanılması yoluyla www.ornek.example ’a KULLANICI adına erişimden ÖRNEK sorumlu değildir. KULLANICI'ların, www.ornek.example ’a erişim araçlarının (kullanıcı adı ve şifre) güvenliği, saklanması, üçüncü kişilerin bilgisinden uzak tutulması, kullanılması gibi hususlardan kaynaklanan KULLANICI'nın ve/veya üçüncü kişilerin uğradığı veya uğrayabileceği zararlarla ilgili olarak ÖRNEK’in, doğrudan veya dolaylı, herhangi bir sorumluluğu yoktur. Bu kapsamda KULLANICI ÖRNEK’ten zarar, tazminat her ne ad altında olursa olsun herhangi bir talepte bulunamaz. " +
                "Örnek'in kişisel bilgileri muhafazasına ilişkin ÖRNEK Gizlilik Politikası http://www.ornek.example/gizlilik-politikasi güvenlik adresindedir. " +
                "8. İLETİŞİM BİLGİLERİ VE MÜŞTERİ HİZMETLERİ: " +
                "www.ornek.example ve SÖZLEŞME ile ilgili herhangi bir sorunuz veya sorununuz olursa, www.ornek.example ÖRNEK Müşteri Hizmetleri'ne başvurabilirsiniz. İletişim Bilgileri: Örnek Yazılım Ltd. Deneme Sokağı No:1 00000 Örnekşehir Ürün Desteği / Müşteri Çağrı Merkezi 000 00 00 " +
                "9. DİĞER HÜKÜMLER " +
                "9.1 Sözleşme’nin Devri: KULLANICI bu SÖZLEŞME'yi ve bu SÖZLEŞME kapsamında sahip olduğu hakları bir başka kişiye ya da kuruma devredemez. KULLANICI, ÖRNEK'in bu SÖZLEŞME kapsamındaki haklarını ve sorumluluklarını KULLANICI’nın iznine gerek olmaksızın üçüncü bir kişi/kurum/tarafa devredebileceğini veya alt Sözleşme yapabileceğini kabul eder. " +
                "9.2 Yazılı Feragat: ÖRNEK, bu SÖZLEŞME kapsamındaki haklarını uygulamayı ertelemekle veya yalnızca bir kısmını uygulamakla, haklarının hiçbirinden vazgeçmiş olmaz. İşbu SÖZLEŞME’de yer alan hükümlere ilişkin ihlaller ya da işbu SÖZLEŞME kapsamındaki temerrütlere ilişkin tatbik edilecek haklardan edilen feragatler, söz konusu feragat yazılı olarak düzenlenmediği ve feragat eden tarafından imzalanmadığı sürece yürürlüğe girmeyecektir. Herhangi bir ihlalden ya da temerrütten feragat edilmesi, daha sonraki ihlallerden ya da temerrütlerden de feragat edildiği anlamını taşımayacaktır. " +
                "9.3 Kısmi Geçersizlik: Bu SÖZLEŞME'nin herhangi bir hükmünün mahkeme ve/veya yetkili merci tarafından geçersiz veya uygulanamaz sayılması, SÖZLEŞME'nin kalan hükümlerinin geçerliliğini ya da uygulanabilirliğini etkilemeyecektir. Mahkeme veya yetkili merci kararıyla bu SÖZLEŞME'nin bir hükmünün veya bazı hükümlerinin uygulanabilir olmadığına karar verilirse, ÖRNEK bu hükmü/hükümleri kanunların emredici hükümlerine uygun olarak ve TARAFLAR'ın işbu SÖZLEŞME'de belirlenen amaca erişmesi için uygun şekilde düzeltir veya bu hükmün/hükümlerin SÖZLEŞME'den ayrı tutulmasına ve SÖZLEŞME'nin diğer hükümlerinin tümüyle etkin ve geçerli kalmasına karar verebilir. " +
                "10. SÖZLEŞME’NİN YÜRÜRLÜĞÜ VE SONA ERMESİ: " +
                "KULLANICI, www.ornek.example üzerinden ÜRÜN ve İÇERİKLERİ kullandığı ya da işbu SÖZLEŞME’yi kabul ettiğini beyan ettiği anda işbu SÖZLEŞME Taraflar arasında yürürlüğe girer. İşbu SÖZLEŞME, (a) KULLANICI’nın www.ornek.example kullanmayı sona erdirmesi ve üyelikten çıkış talimatlarına uyarak üyeliğini sona erdirmesi (b) İşbu SÖZLEŞME’de sayılan fesih hallerinden herhangi birinin gerçekleşmesi (c) KULLANICI’nın ÖRNEK ile arasındaki Sözleşmesinin herhangi bir nedenle sona ermesi ile hiçbir ihtara gerek kalmaksızın kendiliğinden hükümsüz kalacaktır. " +
                "Lisans hakkı haricinde başta yasaklı eylemler olmak üzere niteliği gereği SÖZLEŞME’den bağımsız nitelik taşıyan ileriye dönük taahhüt ve tekeffül hükümleri SÖZLEŞME’nin feshinden veya sonlanmasından bağımsız olarak KULLANICI yönünden bağlayıcıdır. " +
                "İşbu SÖZLEŞME Kullanıcı’ya Velmevex dijital lisansı için tanınan kullanım süresi 365 gündür. " +
                "Velmevex ile birlikte gelen Velmevex kitapları o yıla ait dijital ürünle uyumludur. " +
                "Dijital ürün Ağustos ayı içinde yeni döneme geçtiğinde bir önceki döneme ait basılı yayınlarla olan entegrasyonu sona erer. " +
                "Kullanıcılar ellerinde olan kitapları, yayınlanan cevap anahtarları ile birlikte kullanmaya devam edebilir. " +
                "Ancak yeni döneme ait Velmevex online ve Velmevex cep uygulaması yayına geçtikten sonra Velmevex online ve Velmevex cep uygulaması ile eski kitapların cevaplarına ulaşamaz, kitaplar ile bu araçları beraber kullanamaz. " +
                "Her Velmevex ürünü satın alındığı eğitim dönemine ait program sunmaktadır. " +
                "İlgili döneme ait Velmevex öğretim programı son ermesi ile Velmevex ders programı sona erer. " +
                "KULLANICI'nın, SÖZLEŞME'de yer alan hükümlerden herhangi birini ihlal etmesi durumunda, ÖRNEK’in Sözleşmeyi derhal feshetme ve KULLANICI’nın www.ornek.example ’a erişim ve bu SÖZLEŞME’de tanınan lisans hakkını iptal etme hakkı olup, ÖRNEK isterse -tamamen kendi takdirinde olarak-10 (on) gün içerisinde durumun düzeltilmesi, aksi takdirde SÖZLEŞME'nin feshedileceğini KULLANICI'ya yazılı olarak bildirebilir. Bu süre içerisinde durumun düzeltilmemesi halinde, sürenin sonunda ÖRNEK yazılı bildirimiyle, işbu SÖZLEŞME'yi feshedebilir. ÖRNEK, açıkça mevzuata aykırılık, suç teşkil eden kullanımları tespit etmesi halinde önceden haber vermeksizin KULLANICI'nın www.ornek.example kullanma lisansını tek taraflı iptal etme ve erişimini engelleme hakkını saklı tutar. " +
                "KULLANICI, bu SÖZLEŞME’nin sona ermesi üzerine, ÖRNEK’in talep etmesi halinde, www.ornek.example ’dan elde ettiği her türlü içerik, bilgi, müzik, görüntü ve diğer tür içeriği; mülkiyeti, yönetimi veya denetim ve kontrolü altında bulunan tüm bilgisayarlardan ve/veya depolama ortamlarından silmeyi kabul, beyan ve taahhüt etmiştir. " +
                "11. UYUŞMAZLIKLARIN ÇÖZÜMÜ: " +
                "İşbu SÖZLEŞME ve SÖZLEŞME’nin uygulanması, yorumlanması, hükümleri dahilinde doğan hukuki ilişkilerin yönetimi ve uyuşmazlıkların çözümü Türk Hukukuna tabi olacaktır. TARAFLAR, işbu SÖZLEŞME’nin uygulanmasından doğan uyuşmazlıklar için Ankara Merkez Mahkemeleri’nin ve İcra Daireleri’nin yetkili olduğunu kabul ederler.");

        // First special mode. Because it is tested before the second one, it takes priority when
        // both flags are true.
        if(AppConfig.isAdes()) {
            // GONE removes the scroll view from the layout entirely, so its space is freed for the
            // WebView made visible below. INVISIBLE would keep that space reserved.
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            // Replaces the default text with a shorter notice. Several pieces here end without a
            // space, so some sentences and headings join directly with no gap in the displayed
            // string.
            contractTextView.setText(
                    "Gizlilik, Kullanım ve Telif Hakları " +
                    "Bu bilgilendirme, Millî Eğitim Bakanlığı’nın (MEB) sunduğu akademik destek hizmetinin ve bu hizmetin temelini oluşturan www.ornek.example  kapsamında fikri mülkiyet hakları içerik sağlayıcıya ve/veya üçüncü taraflara ait ve eser korumasına tabi içerik(lere) ve ürün(lere) erişim ve kullanım kurallarını içermektedir. Aşağıda yer alan (\"Okudum, onaylıyorum\") düğmesine basmanız bu bilgilendirmeyi okumuş olduğunuzu, kapsamını anladığınızı ve hükümlerini elektronik ortamda kabul ve beyan ettiğiniz anlamındadır. " +
                    "Bu bilgilendirme metnine akademikdestek.eba.gov.tr/kullanim-ve-hizmet-sartlari sayfasından da istediğiniz zaman erişebilirsiniz." +
                    "Bu bilgilendirme kapsamında Lisans Veren “Örnek Yazılım Ltd.” (Örnek)’in web-adresi: akademikdestek.eba.gov.tr olup siz ise LİSANS ALAN-KULLANICI olmaktasınız." +
                    "1. ÜRÜN / HİZMET(LER) VE ÖZELLİKLERİ" +
                    "LİSANS ALAN, işbu bilgilendirme metni ve ön bilgilendirme formunda özellikleri belirtilen internet erişimli eğitim materyali olan ve LİSANS VEREN’e ait Velmevex’u temel alan MEB’in akademik destek hizmetinin (bundan böyle “Ürün” olarak anılacaktır)  içinde bulunulan eğitim-öğretim süresi boyunca internet üzerinden erişim olanağı sağlayan erişim lisansı hakkını elde etmiştir. Ürün özellikleri ve kullanım koşulları akademikdestek.eba.gov.tr web sitesindeki mal/hizmet tanıtım sayfasında yer alan bilgilerde belirtildiği gibidir." +
                    "2. İÇERİK(LER) VE ÜRÜN(LER) İN FİKRİ MÜLKİYET HAKLARI" +
                    "2.1 Fikri Mülkiyet Hakları’nın Sahibi: " +
                    "akademikdestek.eba.gov.tr ve bölümlerinin ve akademikdestek.eba.gov.tr ile birlikte veya aracılığıyla elde edilen içerikler, programlar ve eserler üzerindeki bir kısım fikri ve/veya sınai mülkiyet haklarının sahibi LİSANS VEREN, bağlı şirketleri ve yan kuruluşları ve/veya LİSANS VEREN’in içerik, ortam veya platform tedarikçileri dahil olmak üzere eserler üzerinde hak sahibi üçüncü kişilerdir. " +
                    "akademikdestek.eba.gov.tr üzerinde erişime sunulan hizmetlerin, bilgilerin, telif haklarına tabi çalışmaların, ticari markaların, tasarımın her türlü içerik dahil tüm tasarrufa konu olabilecek ayni ve şahsi hakların, ticari bilgi ve know-how'a yönelik tüm hakların mülkiyet hakkı saklıdır. İşbu sözleşme hiçbir şart ve surette kullanıcıya içerik, program ve eserler üzerindeki fikri ve/veya sınai mülkiyet haklarını kullanma yetkisi vermez, bu hakları ihlal edecek faaliyetlerde bulunma hakkı vermez, söz konusu faaliyetler için izin verildiği şeklinde yorumlanamaz." +
                    "2.2 Lisans Hakkı: " +
                    "KULLANICI, sisteme kayıtlı olan kişi olmakla sadece akademikdestek.eba.gov.tr üzerinden erişilen ÜRÜN VE İÇERİKLER’e bilgilendirme metninde belirtilen hak ve sınırlar çerçevesinde münferit ve süreli erişim lisansına, görüntülemek suretiyle münferit faydalanma hakkına sahip olmuş olur." +
                    "2.3 Yasaklı Eylem ve İşlemler: " +
                    "KULLANICI, akademikdestek.eba.gov.tr’yi yürürlükte bulunan tüm ulusal ve uluslararası mevzuata, internet kullanımına ilişkin kural ve yasalara uygun olarak kullanacağını kabul eder." +
                    "3. LİSANS VEREN’İN HAK VE YÜKÜMLÜLÜKLERİ: " +
                    "LİSANS VEREN, akademikdestek.eba.gov.tr kapsamında üçüncü kişi satıcılar, sağlayıcılar ve başkaca üçüncü kişilerin sahip olduğu ve işlettiği başka web sitelerine ve/veya portallara, dosyalara, ürünlere veya içeriklere 'link' verebilir. Bu 'link'ler, sadece referans kolaylığı nedeniyle LİSANS VEREN tarafından sağlanmış olup; link verilmesi web sitesini veya siteyi işleten kurum veya kişinin edimini taahhüt eden ve/veya web sitesi veya içerdiği bilgilere yönelik herhangi bir türde garanti ve tekeffül iradesi taşımamaktadır." +
                    "4. SORUMSUZLUK VE SORUMLULUĞUN SINIRLANMASI: " +
                    "LİSANS VEREN, www.ornek.example bünyesinde yer alan İÇERİK(LER) VE ÜRÜN(LER) i “olduğu gibi satış” esasları dahilinde sunmakta ve www.ornek.example için herhangi bir performans, başarı ya da ifa garantisi veya bir hizmet seviyesi taahhüdü vermemektedir. LİSANS VEREN’in aynı sorumsuzluk kaydı, Velmevex’u temel alan MEB’in akademik destek hizmeti için de geçerlidir. LİSANS VEREN üçüncü taraflara ait içerik ve ürünlerin içeriğinde yer alan bilginin bilimsel ya da yorumsal olarak doğruluğunu tamamıyla taahhüt etmemektedir akademikdestek.eba.gov.tr’nin KULLANICI amacına doğrudan hizmet vermemesinden LİSANS VEREN sorumlu değildir." +
                    "MEB ya da LİSANS VEREN, akademikdestek.eba.gov.tr KULLANICIların akademik olarak gelişimlerine destek amacıyla sunulmakta olup KULLANICIlara performans seviyesi taahhüdü vermemektedir. akademikdestek.eba.gov.tr’nin etkin biçimde kullanımı ve bu kullanımın tüm sonuçları KULLANICI’nın sorumluluğunda olup, MEB ya da LİSANS VEREN, akademikdestek.eba.gov.tr’nin kendisinden beklenen sonuçlarının tam olmaması ya da eksik veya amaca uygun olmamasından ve bu sebeplerle ortaya çıkabilecek doğrudan veya dolaylı zararlardan hiçbir şekilde sorumlu değildir"
            );

            // The WebView is looked up only inside the flag branches. In default mode it keeps
            // whatever visibility the layout gives it, and no page is loaded into it.
            WebView myWebView = (WebView) findViewById(R.id.webView);
            // Turns on WebView remote debugging only for a debuggable build. FLAG_DEBUGGABLE is a
            // single bit of ApplicationInfo.flags, so the AND yields that bit (nonzero, true) for
            // a debug build and 0 (false) otherwise. The setting is static and applies to every
            // WebView in the app process, not just this one.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // Made visible so the page takes the place of the hidden scroll view. Loading does not
            // depend on visibility, but the user sees nothing without this call.
            myWebView.setVisibility(View.VISIBLE);
            myWebView.loadUrl("file:///android_asset/ades_agreement.html");
        }
        else if(AppConfig.isKKTCAdes()) {
            // Second special mode, reached only when isAdes is false. Its steps match the first
            // branch, and only the asset name differs.
            findViewById(R.id.scrollView).setVisibility(View.GONE);
            // Sets the same notice text as the first branch as a separate copy. Editing one
            // branch's text does not change the other.
            contractTextView.setText(
                    "Gizlilik, Kullanım ve Telif Hakları " +
                    "Bu bilgilendirme, Millî Eğitim Bakanlığı’nın (MEB) sunduğu akademik destek hizmetinin ve bu hizmetin temelini oluşturan www.ornek.example  kapsamında fikri mülkiyet hakları içerik sağlayıcıya ve/veya üçüncü taraflara ait ve eser korumasına tabi içerik(lere) ve ürün(lere) erişim ve kullanım kurallarını içermektedir. Aşağıda yer alan (\"Okudum, onaylıyorum\") düğmesine basmanız bu bilgilendirmeyi okumuş olduğunuzu, kapsamını anladığınızı ve hükümlerini elektronik ortamda kabul ve beyan ettiğiniz anlamındadır. " +
                    "Bu bilgilendirme metnine akademikdestek.eba.gov.tr/kullanim-ve-hizmet-sartlari sayfasından da istediğiniz zaman erişebilirsiniz." +
                    "Bu bilgilendirme kapsamında Lisans Veren “Örnek Yazılım Ltd.” (Örnek)’in web-adresi: akademikdestek.eba.gov.tr olup siz ise LİSANS ALAN-KULLANICI olmaktasınız." +
                    "1. ÜRÜN / HİZMET(LER) VE ÖZELLİKLERİ" +
                    "LİSANS ALAN, işbu bilgilendirme metni ve ön bilgilendirme formunda özellikleri belirtilen internet erişimli eğitim materyali olan ve LİSANS VEREN’e ait Velmevex’u temel alan MEB’in akademik destek hizmetinin (bundan böyle “Ürün” olarak anılacaktır)  içinde bulunulan eğitim-öğretim süresi boyunca internet üzerinden erişim olanağı sağlayan erişim lisansı hakkını elde etmiştir. Ürün özellikleri ve kullanım koşulları akademikdestek.eba.gov.tr web sitesindeki mal/hizmet tanıtım sayfasında yer alan bilgilerde belirtildiği gibidir." +
                    "2. İÇERİK(LER) VE ÜRÜN(LER) İN FİKRİ MÜLKİYET HAKLARI" +
                    "2.1 Fikri Mülkiyet Hakları’nın Sahibi: " +
                    "akademikdestek.eba.gov.tr ve bölümlerinin ve akademikdestek.eba.gov.tr ile birlikte veya aracılığıyla elde edilen içerikler, programlar ve eserler üzerindeki bir kısım fikri ve/veya sınai mülkiyet haklarının sahibi LİSANS VEREN, bağlı şirketleri ve yan kuruluşları ve/veya LİSANS VEREN’in içerik, ortam veya platform tedarikçileri dahil olmak üzere eserler üzerinde hak sahibi üçüncü kişilerdir. " +
                    "akademikdestek.eba.gov.tr üzerinde erişime sunulan hizmetlerin, bilgilerin, telif haklarına tabi çalışmaların, ticari markaların, tasarımın her türlü içerik dahil tüm tasarrufa konu olabilecek ayni ve şahsi hakların, ticari bilgi ve know-how'a yönelik tüm hakların mülkiyet hakkı saklıdır. İşbu sözleşme hiçbir şart ve surette kullanıcıya içerik, program ve eserler üzerindeki fikri ve/veya sınai mülkiyet haklarını kullanma yetkisi vermez, bu hakları ihlal edecek faaliyetlerde bulunma hakkı vermez, söz konusu faaliyetler için izin verildiği şeklinde yorumlanamaz." +
                    "2.2 Lisans Hakkı: " +
                    "KULLANICI, sisteme kayıtlı olan kişi olmakla sadece akademikdestek.eba.gov.tr üzerinden erişilen ÜRÜN VE İÇERİKLER’e bilgilendirme metninde belirtilen hak ve sınırlar çerçevesinde münferit ve süreli erişim lisansına, görüntülemek suretiyle münferit faydalanma hakkına sahip olmuş olur." +
                    "2.3 Yasaklı Eylem ve İşlemler: " +
                    "KULLANICI, akademikdestek.eba.gov.tr’yi yürürlükte bulunan tüm ulusal ve uluslararası mevzuata, internet kullanımına ilişkin kural ve yasalara uygun olarak kullanacağını kabul eder." +
                    "3. LİSANS VEREN’İN HAK VE YÜKÜMLÜLÜKLERİ: " +
                    "LİSANS VEREN, akademikdestek.eba.gov.tr kapsamında üçüncü kişi satıcılar, sağlayıcılar ve başkaca üçüncü kişilerin sahip olduğu ve işlettiği başka web sitelerine ve/veya portallara, dosyalara, ürünlere veya içeriklere 'link' verebilir. Bu 'link'ler, sadece referans kolaylığı nedeniyle LİSANS VEREN tarafından sağlanmış olup; link verilmesi web sitesini veya siteyi işleten kurum veya kişinin edimini taahhüt eden ve/veya web sitesi veya içerdiği bilgilere yönelik herhangi bir türde garanti ve tekeffül iradesi taşımamaktadır." +
                    "4. SORUMSUZLUK VE SORUMLULUĞUN SINIRLANMASI: " +
                    "LİSANS VEREN, www.ornek.example bünyesinde yer alan İÇERİK(LER) VE ÜRÜN(LER) i “olduğu gibi satış” esasları dahilinde sunmakta ve www.ornek.example için herhangi bir performans, başarı ya da ifa garantisi veya bir hizmet seviyesi taahhüdü vermemektedir. LİSANS VEREN’in aynı sorumsuzluk kaydı, Velmevex’u temel alan MEB’in akademik destek hizmeti için de geçerlidir. LİSANS VEREN üçüncü taraflara ait içerik ve ürünlerin içeriğinde yer alan bilginin bilimsel ya da yorumsal olarak doğruluğunu tamamıyla taahhüt etmemektedir akademikdestek.eba.gov.tr’nin KULLANICI amacına doğrudan hizmet vermemesinden LİSANS VEREN sorumlu değildir." +
                    "MEB ya da LİSANS VEREN, akademikdestek.eba.gov.tr KULLANICIların akademik olarak gelişimlerine destek amacıyla sunulmakta olup KULLANICIlara performans seviyesi taahhüdü vermemektedir. akademikdestek.eba.gov.tr’nin etkin biçimde kullanımı ve bu kullanımın tüm sonuçları KULLANICI’nın sorumluluğunda olup, MEB ya da LİSANS VEREN, akademikdestek.eba.gov.tr’nin kendisinden beklenen sonuçlarının tam olmaması ya da eksik veya amaca uygun olmamasından ve bu sebeplerle ortaya çıkabilecek doğrudan veya dolaylı zararlardan hiçbir şekilde sorumlu değildir"
            );

            // Same lookup as in the first branch. The two branches are exclusive, so only one of
            // them ever touches the WebView during a single initViews call.
            WebView myWebView = (WebView) findViewById(R.id.webView);
            // Same debuggable-build check as in the first branch. A debug build has the
            // FLAG_DEBUGGABLE bit set, so the result is true; otherwise it is false.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            // Shown so the page fills the area left by the hidden scroll view.
            myWebView.setVisibility(View.VISIBLE);
            // The only step that differs from the first branch: a different bundled HTML file is
            // loaded.
            myWebView.loadUrl("file:///android_asset/kktc_ades_agreement.html");
        }
    }

    /**
     * Runs when the confirm control is tapped, and the view argument is ignored. Each tap starts
     * its own update request. Only after that request's callback does the user-info fetch begin,
     * so the three steps run in the fixed order update, fetch, navigate.
     */
    @Override
    public void onClick(View view) {
        // The response object is never inspected. Whenever onGetResponse is invoked, checkUser
        // runs, whatever the response holds.
        UserAPI.updateUsrAdvInfo(new OnGetMBaseResultListener() {
            @Override
            public void onGetResponse(MBaseResult response) {
                // Starting the next step inside the callback ensures the user-info fetch does not
                // begin before the update request has answered.
                checkUser();
            }
        });
    }

    /**
     * Second step of the confirm flow. It is private and reached only from the update callback in
     * onClick.
     */
    private void checkUser() {
        // The boolean status is ignored, so navigateUser runs whether the fetch reports true or
        // false. Navigation follows the callback itself, not a successful result.
        UserAPI.getUserInfo(new OnRequestStatusListener() {
            @Override
            public void onGetResponse(boolean status) {
                // Final step of the chain. This class never calls finish, so whatever happens to
                // this screen after confirmation is up to navigateUser.
                navigateUser();
            }
        });
    }

    /**
     * A WebViewClient that hands URLs on to Utils.openUrl with this activity as context, instead
     * of letting the WebView navigate in place. It affects only a WebView whose client is set to
     * this instance. One final instance serves the whole activity and holds no state.
     */
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Passes the URL unchanged. ContractActivity.this is needed because a plain this here
            // would refer to the anonymous client, not the activity.
            Utils.openUrl(ContractActivity.this, url);
            // Returning true tells the WebView the host has handled the URL, so the WebView does
            // not load it. Returning false would let the page navigate inside the WebView.
            return true;
        }

        // Request-based overload used on newer platforms. It reduces the request to its URL so
        // both overloads pass the same string form to Utils.openUrl.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // getUrl returns a Uri, and toString gives the full URL text that the String overload
            // would have received.
            Utils.openUrl(ContractActivity.this, request.getUrl().toString());
            // True here too, so the WebView never loads a URL itself whichever overload the
            // platform calls.
            return true;
        }
    };

    /**
     * The empty override swallows the back key. Because super.onBackPressed is not called, the
     * activity is not finished and the user cannot back out of the agreement. The confirm control
     * is the only way forward this class provides.
     */
    @Override
    public void onBackPressed() { }
}
